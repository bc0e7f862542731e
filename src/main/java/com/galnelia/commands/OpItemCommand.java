/*
 * Lets a server operator put one custom item into an online player's inventory with the form give
 * <player> <item>. The checks run in order: operator status, argument count, subcommand, then
 * target lookup, and each failure ends with a message. The item names are the same seven that
 * GiveCommand accepts.
 */
package com.galnelia.commands;

import com.galnelia.ItemFactory;
import com.galnelia.GalneLia;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class OpItemCommand implements CommandExecutor {
    private final GalneLia plugin;
    private final ItemFactory factory;

    public OpItemCommand(GalneLia plugin) {
        this.plugin = plugin;
        this.factory = new ItemFactory(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.isOp()) { sender.sendMessage("You must be OP to use this command"); return true; }
        // Checking the count first means args[1] and args[2] below can never go out of bounds.
        if (args.length < 3) { sender.sendMessage("Usage: /opitem give <player> <item>"); return true; }
        if (!args[0].equalsIgnoreCase("give")) { sender.sendMessage("Unknown subcommand"); return true; }
        // A null result means no online player matched the given name.
        Player target = Bukkit.getPlayer(args[1]);
        if (target == null) { sender.sendMessage("Player not found"); return true; }
        // The echoed name is this lowercased form, not what the sender typed.
        String item = args[2].toLowerCase();
        ItemStack stack = null;
        switch (item) {
            case "mace" -> stack = factory.createMace();
            case "trident" -> stack = factory.createTrident();
            case "sword" -> stack = factory.createOpSword();
            case "helmet" -> stack = factory.createHelmet();
            case "chest" -> stack = factory.createChestplate();
            case "legs" -> stack = factory.createLeggings();
            case "boots" -> stack = factory.createBoots();
            // Because the default branch returns early, stack can never be null after the switch.
            default -> { sender.sendMessage("Unknown item"); return true; }
        }
        target.getInventory().addItem(stack);
        sender.sendMessage("Gave " + item + " to " + target.getName());
        return true;
    }
}
