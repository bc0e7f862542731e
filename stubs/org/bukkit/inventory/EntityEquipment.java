// Bukkit API stand-in, not the real one.
package org.bukkit.inventory;

public class EntityEquipment {
    /** Helmet, chestplate, leggings and boots. */
    public final ItemStack[] armor = new ItemStack[4];

    public ItemStack getHelmet() { return armor[0]; }

    public ItemStack getChestplate() { return armor[1]; }

    public ItemStack getLeggings() { return armor[2]; }

    public ItemStack getBoots() { return armor[3]; }
}
