// Bukkit API stand-in, not the real one.
package org.bukkit.persistence;

public final class PersistentDataType<P, C> {
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);

    final Class<C> complexType;

    private PersistentDataType(Class<C> complexType) { this.complexType = complexType; }
}
