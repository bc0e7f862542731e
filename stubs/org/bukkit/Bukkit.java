// Bukkit API stand-in, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

    /**
     * Only an exact name matches, ignoring case. Bukkit also accepts a name prefix.
     */
    public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }

    /** The stand-in server is its own plugin manager and scheduler. */
    public static Server getPluginManager() { return server; }

    public static Server getScheduler() { return server; }
}
