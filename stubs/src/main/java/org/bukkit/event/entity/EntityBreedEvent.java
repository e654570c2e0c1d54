// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityBreedEvent extends EntityEvent {
    private final LivingEntity breeder;

    /**
     * Bukkit's constructor also takes both parents and more.
     */
    public EntityBreedEvent(LivingEntity entity, LivingEntity breeder) {
        super(entity);
        this.breeder = breeder;
    }

    public LivingEntity getBreeder() {
        return breeder;
    }
}
