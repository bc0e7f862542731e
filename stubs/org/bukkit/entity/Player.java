// Bukkit API stand-in, not the real one.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends Entity {
    private final UUID id = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Fixed at yaw 0, pitch 0 and never updated, where Bukkit reports the player's current
     * position and facing.
     */
    private final Location location = new Location(0, 0);
    private GameMode gameMode = GameMode.SURVIVAL;
    public final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    public Vector velocity = new Vector(0, 0, 0);
    public double health = 20;
    public boolean sneaking;

    public Player(String name, boolean op) { super(name, op); }

    public UUID getUniqueId() { return id; }

    public PlayerInventory getInventory() { return inventory; }

    public EntityEquipment getEquipment() { return inventory; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { gameMode = mode; }

    public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }

    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public Location getLocation() { return location; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    /**
     * Prints the sound rather than playing it; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("[" + getName() + " hears] " + sound); }
}
