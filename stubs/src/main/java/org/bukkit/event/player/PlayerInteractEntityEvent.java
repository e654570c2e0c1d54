// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent extends PlayerEvent {
    private final LivingEntity clicked;

    public PlayerInteractEntityEvent(Player player, LivingEntity clicked) {
        super(player);
        this.clicked = clicked;
    }

    /**
     * No hand is recorded here.
     */
    public LivingEntity getRightClicked() {
        return clicked;
    }
}
