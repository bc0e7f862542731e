// Bukkit API stand-in, not the real one.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
