// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.BrewerInventory;

/**
 * Unlike Bukkit's, this BrewEvent has no block or cancelling.
 */
public class BrewEvent {
    private final BrewerInventory contents;

    public BrewEvent(BrewerInventory contents) {
        this.contents = contents;
    }

    public BrewerInventory getContents() {
        return contents;
    }
}
