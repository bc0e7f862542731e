// Bukkit API stand-in, not the real one.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final List<Map.Entry<Attribute, AttributeModifier>> modifiers = new ArrayList<>();
    private final PersistentDataContainer container = new PersistentDataContainer();

    public void setDisplayName(String name) { displayName = name; }

    /**
     * Stores any level, ignoring the flag and returning nothing; Bukkit rejects levels past the
     * maximum unless the flag is true.
     */
    public void addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) { enchants.put(enchant, level); }

    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) { modifiers.add(Map.entry(attribute, modifier)); }

    public PersistentDataContainer getPersistentDataContainer() { return container; }

    @Override
    public String toString() { return '"' + displayName + "\" " + enchants + " " + modifiers + " " + container; }
}
