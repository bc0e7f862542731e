/*
 * Turns right-clicks with the tagged mace or trident into a velocity dash with a sound, limited by
 * per-player cooldowns whose length in seconds comes from the plugin config. Only main-hand
 * interactions count, and the item's "opitem" tag picks the branch, so untagged items and other
 * tag values are ignored. Each item keeps its own cooldown map, so using one does not delay the
 * other.
 */
package com.galnelia.listeners;

import com.galnelia.ItemFactory;
import com.galnelia.GalneLia;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class ItemListener implements Listener {
    private final GalneLia plugin;
    private final ItemFactory factory;
    private final NamespacedKey key;
    private final HashMap<UUID, Long> maceCooldown = new HashMap<>();
    private final HashMap<UUID, Long> tridentCooldown = new HashMap<>();

    public ItemListener(GalneLia plugin) {
        this.plugin = plugin;
        this.factory = new ItemFactory(plugin);
        this.key = new NamespacedKey(plugin, "opitem");
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Interact events can fire once per hand; skipping the off-hand event stops one click from
        // boosting twice.
        if (e.getHand() == EquipmentSlot.OFF_HAND) return;
        Player p = e.getPlayer();
        ItemStack item = e.getItem();
        if (item == null) return;
        String id = item.getItemMeta() == null ? null : item.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING);
        if (id == null) return;
        if (id.equals("mace")) {
            if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
            // The event is cancelled before the cooldown check, so a click during cooldown still
            // suppresses the vanilla use of the item.
            e.setCancelled(true);
            long now = System.currentTimeMillis();
            // A player with no entry gets 0, so their first use always passes the check.
            long last = maceCooldown.getOrDefault(p.getUniqueId(), 0L);
            int cd = plugin.getConfig().getInt("mace.cooldown", 3);
            // With the default 3 seconds, a click 2500 ms after the last boost fails because 2500
            // < 3000 and is ignored. The timestamp is updated only on a boost that goes through.
            if (now - last < cd * 1000L) return;
            maceCooldown.put(p.getUniqueId(), now);
            // Wind burst style boost
            p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(1.0));
            p.playSound(p.getLocation(), Sound.valueOf("ENTITY_PHANTOM_FLAP"), 1f, 1f);
        } else if (id.equals("trident")) {
            if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
            e.setCancelled(true);
            long now = System.currentTimeMillis();
            long last = tridentCooldown.getOrDefault(p.getUniqueId(), 0L);
            int cd = plugin.getConfig().getInt("trident.cooldown", 2);
            if (now - last < cd * 1000L) return;
            tridentCooldown.put(p.getUniqueId(), now);
            // Riptide style boost
            p.setVelocity(p.getLocation().getDirection().multiply(2.0).setY(0.8));
            p.playSound(p.getLocation(), Sound.valueOf("ENTITY_TRIDENT_RIPTIDE_2"), 1f, 1f);
        }
    }
}
