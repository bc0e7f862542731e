/*
 * Builds the plugin's custom items as fresh ItemStacks, each with a coloured display name,
 * enchantments, optional attribute modifiers and a string tag in its persistent data. The
 * listeners recognise an item only by that tag value ("mace", "ophelmet" and so on), so the
 * display names can change without affecting detection. Enchantments are resolved by their
 * Minecraft id, and an unknown id throws IllegalStateException instead of returning a half-built
 * item.
 */
package com.galnelia;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class ItemFactory {
    private final GalneLia plugin;
    /**
     * Plugin-scoped key named "opitem"; ArmorTask, ItemListener and SneakListener each build the
     * same key, so the name must stay identical everywhere or tagged items stop being recognised.
     */
    private final NamespacedKey key;

    public ItemFactory(GalneLia plugin) { this.plugin = plugin; this.key = new NamespacedKey(plugin, "opitem"); }

    /**
     * Resolves a vanilla enchantment by its lowercase id, e.g. "wind_burst" becomes
     * minecraft:wind_burst; a null lookup is turned into an IllegalStateException naming the id.
     */
    private Enchantment enchant(String key) {
        Enchantment e = Enchantment.getByKey(NamespacedKey.minecraft(key));
        if (e == null) throw new IllegalStateException("Enchantment not found: " + key);
        return e;
    }

    /**
     * Maps a constant name to an Attribute and rewraps the IllegalArgumentException from valueOf
     * as IllegalStateException, keeping the original as its cause.
     */
    private Attribute attribute(String key) {
        try { return Attribute.valueOf(key); } catch (IllegalArgumentException ex) { throw new IllegalStateException("Attribute not found: " + key, ex); }
    }

    public ItemStack createMace() {
        ItemStack item = new ItemStack(Material.MACE);
        ItemMeta meta = item.getItemMeta();
        // The leading § code sets the colour of the display name.
        meta.setDisplayName("§bOP Mace");
        // The final true argument ignores level restrictions, so each level given here is applied
        // exactly as written.
        meta.addEnchant(enchant("density"), 5, true);
        meta.addEnchant(enchant("breach"), 4, true);
        meta.addEnchant(enchant("wind_burst"), 1, true);
        // ItemListener matches this "mace" tag to trigger the right-click dash.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "mace");
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createTrident() {
        ItemStack item = new ItemStack(Material.TRIDENT);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§3OP Trident");
        meta.addEnchant(enchant("riptide"), 3, true);
        meta.addEnchant(enchant("unbreaking"), 3, true);
        meta.addEnchant(enchant("mending"), 1, true);
        // ItemListener matches "trident" for its own dash, with a separate cooldown.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "trident");
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createOpSword() {
        ItemStack item = new ItemStack(Material.NETHERITE_SWORD);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§4OP Sword");
        meta.addEnchant(enchant("unbreaking"), 3, true);
        meta.addEnchant(enchant("mending"), 1, true);
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "opsword");
        item.setItemMeta(meta);
        return item;
    }

    private void addProtection(ItemMeta meta) {
        // Level 5 is one above vanilla protection's usual cap of 4, which works only because level
        // restrictions are ignored.
        meta.addEnchant(enchant("protection"), 5, true);
    }

    public ItemStack createHelmet() {
        ItemStack item = new ItemStack(Material.NETHERITE_HELMET);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§eOP Helmet");
        addProtection(meta);
        // Increased health, armor and toughness
        AttributeModifier hp = new AttributeModifier(UUID.randomUUID(), "op_max_health", 10.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        meta.addAttributeModifier(Attribute.MAX_HEALTH, hp);
        AttributeModifier armor = new AttributeModifier(UUID.randomUUID(), "op_armor", 3.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        meta.addAttributeModifier(Attribute.ARMOR, armor);
        AttributeModifier tough = new AttributeModifier(UUID.randomUUID(), "op_armor_toughness", 3.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, tough);
        // ArmorTask checks for "ophelmet" once a second to grant Hero of the Village.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "ophelmet");
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createChestplate() {
        ItemStack item = new ItemStack(Material.NETHERITE_CHESTPLATE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§2OP Chestplate");
        addProtection(meta);
        // "opchest" makes ArmorTask grant strength and regeneration.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "opchest");
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createLeggings() {
        ItemStack item = new ItemStack(Material.NETHERITE_LEGGINGS);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§dOP Leggings");
        addProtection(meta);
        // Gives the same +10 health as the helmet but in the LEGS slot, so wearing both adds 20;
        // the armor bonus here is 6 instead of 3.
        AttributeModifier hp = new AttributeModifier(UUID.randomUUID(), "op_max_health", 10.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.LEGS);
        meta.addAttributeModifier(Attribute.MAX_HEALTH, hp);
        AttributeModifier armor = new AttributeModifier(UUID.randomUUID(), "op_armor", 6.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.LEGS);
        meta.addAttributeModifier(Attribute.ARMOR, armor);
        AttributeModifier tough = new AttributeModifier(UUID.randomUUID(), "op_armor_toughness", 3.0, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.LEGS);
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, tough);
        // "oplegs" makes ArmorTask grant speed.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "oplegs");
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createBoots() {
        ItemStack item = new ItemStack(Material.NETHERITE_BOOTS);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§9OP Boots");
        addProtection(meta);
        // SneakListener reads "opboots" to toggle invisibility when the player sneaks.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "opboots");
        item.setItemMeta(meta);
        return item;
    }
}
