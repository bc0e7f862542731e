// Bukkit API stand-in, not the real one.
package org.bukkit.potion;

public enum PotionEffectType {
    HERO_OF_THE_VILLAGE, INCREASE_DAMAGE, REGENERATION, SPEED, INVISIBILITY;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType t : values()) if (t.name().equalsIgnoreCase(name)) return t;
        return null;
    }
}
