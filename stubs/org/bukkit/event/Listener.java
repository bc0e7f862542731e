// Bukkit API stand-in, not the real one.
package org.bukkit.event;

public interface Listener {}
