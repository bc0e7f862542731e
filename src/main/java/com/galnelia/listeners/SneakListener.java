/*
 * Toggles invisibility each time a player starts sneaking while wearing the tagged boots. The
 * on/off state lives in the shared ArmorTask set. The effect is given Integer.MAX_VALUE ticks, so
 * it stays until a later sneak removes it.
 */
package com.galnelia.listeners;

import com.galnelia.GalneLia;

import java.util.UUID;

import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SneakListener implements Listener {
    private final GalneLia plugin;
    private final NamespacedKey key;
    private final ArmorTask armorTask;

    public SneakListener(GalneLia plugin, ArmorTask armorTask) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "opitem");
        this.armorTask = armorTask;
    }

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent e) {
        // Only pressing sneak acts; releasing it does nothing.
        if (!e.isSneaking()) return;
        ItemStack boots = e.getPlayer().getInventory().getBoots();
        UUID id = e.getPlayer().getUniqueId();
        boolean hasBoots = boots != null && boots.getItemMeta() != null && "opboots".equals(boots.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING));
        // Invisibility is turned on only with the boots worn and no active state. For example, the
        // first sneak turns it on and the second turns it off.
        if (hasBoots && !armorTask.isInvisActive(id)) {
            e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, false, false, false));
            armorTask.setInvisActive(id, true);
        } else if (armorTask.isInvisActive(id)) {
            e.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
            armorTask.setInvisActive(id, false);
        }
    }
}
