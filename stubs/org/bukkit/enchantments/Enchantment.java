// Bukkit API stand-in, not the real one.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    /**
     * Only these seven are known; other keys give null.
     */
    DENSITY, BREACH, WIND_BURST, RIPTIDE, UNBREAKING, MENDING, PROTECTION;

    public static Enchantment getByKey(NamespacedKey key) {
        for (Enchantment e : values()) if (NamespacedKey.minecraft(e.name().toLowerCase()).equals(key)) return e;
        return null;
    }
}
