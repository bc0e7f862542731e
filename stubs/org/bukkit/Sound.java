// Bukkit API stand-in, not the real one.
package org.bukkit;

public enum Sound { ENTITY_PHANTOM_FLAP, ENTITY_TRIDENT_RIPTIDE_2 }
