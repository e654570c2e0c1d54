// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A class holding fixed values, where Bukkit has an interface.
 */
public class LivingEntity extends CommandSender {
    private final EntityType type;
    private final Player killer;

    public LivingEntity(String name, EntityType type, Player killer) {
        super(name);
        this.type = type;
        this.killer = killer;
    }

    public EntityType getType() {
        return type;
    }

    public Player getKiller() {
        return killer;
    }
}
