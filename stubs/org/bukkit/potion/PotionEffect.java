// Bukkit API stand-in, not the real one.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }
}
