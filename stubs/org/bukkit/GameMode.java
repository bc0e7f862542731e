// Bukkit API stand-in, not the real one.
package org.bukkit;

public enum GameMode { SURVIVAL, SPECTATOR }
