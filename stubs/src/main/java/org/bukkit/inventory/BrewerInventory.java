// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.entity.Player;

/**
 * Bukkit gives viewers as HumanEntity, not Player.
 */
public class BrewerInventory {
    private final ItemStack ingredient;
    private final List<Player> viewers;

    public BrewerInventory(ItemStack ingredient, List<Player> viewers) {
        this.ingredient = ingredient;
        this.viewers = viewers;
    }

    public ItemStack getIngredient() {
        return ingredient;
    }

    public List<Player> getViewers() {
        return viewers;
    }
}
