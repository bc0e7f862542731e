// Bukkit API stand-in, not the real one.
package org.bukkit.inventory;

public class PlayerInventory extends EntityEquipment {
    public final ItemStack[] slots = new ItemStack[36];
    public int heldSlot;

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            // No stacking; an item finding no empty slot is silently lost, where Bukkit returns
            // leftovers.
            for (int i = 0; i < slots.length; i++) if (slots[i] == null) { slots[i] = item; break; }
        }
    }

    public ItemStack getItemInMainHand() { return slots[heldSlot]; }
}
