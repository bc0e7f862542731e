/*
 * Wires the plugin together at startup and exposes the running instance through a static getter.
 * On enable it stores the instance, writes the default config if none exists, binds the two
 * command executors and registers the listeners.
 */
package com.galnelia;

import com.galnelia.commands.GiveCommand;
import com.galnelia.commands.OpItemCommand;
import com.galnelia.listeners.ArmorTask;
import com.galnelia.listeners.DamageListener;
import com.galnelia.listeners.ItemListener;
import com.galnelia.listeners.SneakListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GalneLia extends JavaPlugin {

    private static GalneLia instance;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        getCommand("opppitems").setExecutor(new GiveCommand(this));
        getCommand("opitem").setExecutor(new OpItemCommand(this));
        Bukkit.getPluginManager().registerEvents(new ItemListener(this), this);
        Bukkit.getPluginManager().registerEvents(new DamageListener(this), this);
        // Kept in a local so that this same instance, and its set of invisible players, is handed
        // to SneakListener; a second ArmorTask would keep separate state.
        ArmorTask armorTask = new ArmorTask(this);
        Bukkit.getPluginManager().registerEvents(armorTask, this);
        Bukkit.getPluginManager().registerEvents(new SneakListener(this, armorTask), this);
    }

    @Override
    public void onDisable() {}

    /**
     * Returns null if called before onEnable has run.
     */
    public static GalneLia get() { return instance; }
}
