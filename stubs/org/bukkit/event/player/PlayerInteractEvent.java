// Bukkit API stand-in, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final Action action;
    private final ItemStack item;
    private final EquipmentSlot hand;

    /**
     * Holds no clicked block or face, unlike Bukkit's event.
     */
    public PlayerInteractEvent(Player player, Action action, ItemStack item, EquipmentSlot hand) {
        this.player = player;
        this.action = action;
        this.item = item;
        this.hand = hand;
    }

    public Player getPlayer() { return player; }

    public Action getAction() { return action; }

    public ItemStack getItem() { return item; }

    public EquipmentSlot getHand() { return hand; }
}
