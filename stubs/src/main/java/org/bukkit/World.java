// Stand-in for the Bukkit server API: the one world; a drop is printed with the player whose location it is.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Collection<Player> players;

    public World(Collection<Player> players) {
        this.players = players;
    }

    public void dropItem(Location location, ItemStack item) {
        for (Player player : players)
            if (player.getLocation() == location)
                Server.print("world", "dropped " + item.getAmount() + " " + item.getType() + " at " + player.getName());
    }
}
