// Bukkit API stand-in, not the real one.
package org.bukkit;

public enum Material { MACE, TRIDENT, NETHERITE_SWORD, NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS }
