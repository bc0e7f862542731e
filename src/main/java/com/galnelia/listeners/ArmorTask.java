/*
 * Polls every online non-spectator player once per second and grants potion effects for a tagged
 * helmet, chestplate or leggings. Each effect lasts 220 ticks against a 20-tick period, so it
 * stays continuous while the piece is worn and runs out about 10 seconds after removal. It also
 * holds the set of player ids with boots invisibility active, which SneakListener reads and
 * updates through the two public methods.
 */
package com.galnelia.listeners;

import com.galnelia.GalneLia;

import java.util.HashSet;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArmorTask implements Listener {
    private final GalneLia plugin;
    private final NamespacedKey key;
    private final HashSet<UUID> invisSet = new HashSet<>();

    public ArmorTask(GalneLia plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "opitem");
        // The timer starts as soon as the object is constructed, with no delay and then every 20
        // ticks. runTaskTimer runs on the main server thread, so the shared HashSet is not touched
        // by two threads at once.
        Bukkit.getScheduler().runTaskTimer(plugin, this::tick, 0L, 20L);
    }

    private void tick() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getGameMode() == GameMode.SPECTATOR) continue;
            // Handle armor set effects
            EntityEquipment eq = p.getEquipment();
            if (eq == null) continue;
            ItemStack helm = eq.getHelmet();
            ItemStack chest = eq.getChestplate();
            ItemStack legs = eq.getLeggings();
            ItemStack boots = eq.getBoots();

            // Helmet: hero of the village
            if (helm != null && helm.getItemMeta() != null && "ophelmet".equals(helm.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
                // Amplifier 4 is Hero of the Village V.
                applyEffect(p, getEffectType("HERO_OF_THE_VILLAGE"), 220, 4);
            }
            // Chestplate: strength and regeneration
            if (chest != null && chest.getItemMeta() != null && "opchest".equals(chest.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
                // Amplifier 1 is level II and amplifier 0 is level I, so this gives Strength II
                // and Regeneration I.
                applyEffect(p, getEffectType("INCREASE_DAMAGE"), 220, 1);
                applyEffect(p, getEffectType("REGENERATION"),220, 0);
            }
            // Leggings: speed
            if (legs != null && legs.getItemMeta() != null && "oplegs".equals(legs.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
                applyEffect(p, getEffectType("SPEED"),220, 2);
            }
            // Boots: invisibility handled in sneak listener
            if (boots != null && boots.getItemMeta() != null && "opboots".equals(boots.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
            }
        }
    }

    /**
     * Throws IllegalStateException when the name is not found, which would end the current tick
     * for every player not yet processed.
     */
    private PotionEffectType getEffectType(String name) {
        PotionEffectType pt = PotionEffectType.getByName(name);
        if (pt == null) throw new IllegalStateException("PotionEffectType not found: " + name);
        return pt;
    }

    /**
     * Skips re-applying when the existing effect would be weakened: either its amplifier is
     * higher, or it has the same amplifier and more than dur ticks left. For example, Speed III
     * with 100 ticks left is reset to 220, but a Speed IV from another source is kept. The three
     * false flags make the effect non-ambient and hide its particles and icon.
     */
    private void applyEffect(Player p, PotionEffectType type, int dur, int amp) {
        PotionEffect current = p.getPotionEffect(type);
        if (current != null) {
            if (current.getAmplifier() > amp) return;
            if (current.getAmplifier() == amp && current.getDuration() > dur) return;
        }
        p.addPotionEffect(new PotionEffect(type, dur, amp, false, false, false));
    }

    /**
     * The state is kept only in memory, keyed by player id.
     */
    public boolean isInvisActive(UUID id) { return invisSet.contains(id); }
    public void setInvisActive(UUID id, boolean active) { if (active) invisSet.add(id); else invisSet.remove(id); }
}
