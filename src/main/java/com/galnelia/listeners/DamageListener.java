/*
 * Scales the damage of a hit a player deals with a main-hand item tagged "opsword" under the
 * plugin's opitem key, by sword.damage-multiplier from the config, read on every hit (2.0 when
 * missing).
 */
package com.galnelia.listeners;

import com.galnelia.GalneLia;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class DamageListener implements Listener {
    private final GalneLia plugin;
    private final NamespacedKey key;

    public DamageListener(GalneLia plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "opitem");
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        if (!(e.getDamager() instanceof Player p)) return;
        ItemStack item = p.getInventory().getItemInMainHand();
        if (item != null && item.getItemMeta() != null && "opsword".equals(item.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
            // Example: with the default, a hit of 8 becomes 16; other damagers and items keep
            // their damage.
            e.setDamage(e.getDamage() * plugin.getConfig().getDouble("sword.damage-multiplier", 2.0));
        }
    }
}
