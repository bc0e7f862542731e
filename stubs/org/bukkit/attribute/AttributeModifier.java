// Bukkit API stand-in, not the real one.
package org.bukkit.attribute;

import java.util.UUID;

import org.bukkit.inventory.EquipmentSlot;

public record AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
    public enum Operation { ADD_NUMBER }

    @Override
    public String toString() { return name + " +" + amount + " " + slot; }
}
