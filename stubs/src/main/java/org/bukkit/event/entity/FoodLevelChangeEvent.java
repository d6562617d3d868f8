package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's FoodLevelChangeEvent. */
public class FoodLevelChangeEvent extends EntityEvent {
    private int foodLevel;

    public FoodLevelChangeEvent(Entity entity, int foodLevel) {
        super(entity);
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() { return foodLevel; }
    /**
     * There is no clamp to 0–20 here, unlike Bukkit.
     */
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
