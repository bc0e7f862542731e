// Bukkit API stand-in, not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;
    private double damage;

    /**
     * Carries no damaged entity, so Bukkit's getEntity() is absent.
     */
    public EntityDamageByEntityEvent(Entity damager, double damage) { this.damager = damager; this.damage = damage; }

    public Entity getDamager() { return damager; }

    public double getDamage() { return damage; }

    public void setDamage(double damage) { this.damage = damage; }
}
