// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;

    public Player(String name, Location location) {
        super(name, EntityType.PLAYER, null);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only prints; no experience or level is kept.
     */
    public void giveExp(int amount) {
        Server.print(getName(), "+" + amount + " exp");
    }

    /**
     * Location and count are ignored; the particle is only printed.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
        Server.print(getName(), "particle " + particle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.print(getName(), "sound " + sound);
    }
}
