package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's EntityDamageEvent. */
public class EntityDamageEvent extends EntityEvent {
    /**
     * Only FALL exists, unlike Bukkit's many causes.
     */
    public enum DamageCause { FALL }

    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        super(entity);
        this.cause = cause;
    }

    public DamageCause getCause() { return cause; }
}
