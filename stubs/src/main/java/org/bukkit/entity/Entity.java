// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

public interface Entity {
    EntityType getType();

    List<Entity> getNearbyEntities(double x, double y, double z);

    List<Entity> getPassengers();

    boolean addPassenger(Entity passenger);
}
