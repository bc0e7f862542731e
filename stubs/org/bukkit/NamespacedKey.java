// Bukkit API stand-in, not the real one.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    /**
     * Key text is not checked for allowed characters, as Bukkit does.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(Locale.ROOT), key); }

    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }

    @Override
    public String toString() { return namespace + ":" + key; }
}
