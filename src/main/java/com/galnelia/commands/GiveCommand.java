/*
 * Lets a player give themselves custom items from the factory. With no arguments it adds the mace,
 * trident and sword to the sender's own inventory. Otherwise it gives the one item named by the
 * first argument, and an unknown name gets a message instead of an item.
 */
package com.galnelia.commands;

import com.galnelia.ItemFactory;
import com.galnelia.GalneLia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand implements CommandExecutor {
    private final GalneLia plugin;
    private final ItemFactory factory;

    public GiveCommand(GalneLia plugin) {
        this.plugin = plugin;
        this.factory = new ItemFactory(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players are rejected because every item goes into the sender's own
        // inventory; the pattern binding supplies p.
        if (!(sender instanceof Player p)) { sender.sendMessage("Only players can use this command"); return true; }
        if (args.length == 0) {
            p.getInventory().addItem(factory.createMace());
            p.getInventory().addItem(factory.createTrident());
            p.getInventory().addItem(factory.createOpSword());
            p.sendMessage("Gave OP items");
            return true;
        }
        // Lowercasing lets "Mace" and "MACE" match too; any arguments after the first are ignored.
        String name = args[0].toLowerCase();
        ItemStack result = null;
        switch (name) {
            case "mace" -> result = factory.createMace();
            case "trident" -> result = factory.createTrident();
            case "sword" -> result = factory.createOpSword();
            case "helmet" -> result = factory.createHelmet();
            case "chest" -> result = factory.createChestplate();
            case "legs" -> result = factory.createLeggings();
            case "boots" -> result = factory.createBoots();
        }
        // result is still null only when no case matched. Returning true in every path stops
        // Bukkit from printing the command's usage text.
        if (result == null) { p.sendMessage("Unknown item"); return true; }
        p.getInventory().addItem(result);
        p.sendMessage("Gave " + name);
        return true;
    }
}
