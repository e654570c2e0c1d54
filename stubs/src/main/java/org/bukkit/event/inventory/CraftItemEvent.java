// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;

/**
 * Bukkit's event also holds inventory and click data.
 */
public class CraftItemEvent {
    private final Player whoClicked;
    private final Recipe recipe;

    public CraftItemEvent(Player whoClicked, Recipe recipe) {
        this.whoClicked = whoClicked;
        this.recipe = recipe;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
