// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public interface Phantom extends Entity {
    AttributeInstance getAttribute(Attribute attribute);

    void setHealth(double health);
}
