// Bukkit API stand-in, not the real one.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, value); }

    /**
     * A value of another type throws ClassCastException here, where Bukkit throws
     * IllegalArgumentException.
     */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return type.complexType.cast(values.get(key)); }

    @Override
    public String toString() { return values.toString(); }
}
