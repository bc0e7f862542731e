// Bukkit API stand-in, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerToggleSneakEvent extends Event {
    private final Player player;
    private final boolean sneaking;

    public PlayerToggleSneakEvent(Player player, boolean sneaking) { this.player = player; this.sneaking = sneaking; }

    public Player getPlayer() { return player; }

    public boolean isSneaking() { return sneaking; }
}
