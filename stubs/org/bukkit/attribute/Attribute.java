// Bukkit API stand-in, not the real one.
package org.bukkit.attribute;

public enum Attribute { MAX_HEALTH, ARMOR, ARMOR_TOUGHNESS }
