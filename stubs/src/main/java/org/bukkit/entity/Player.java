// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;

public interface Player extends HumanEntity {
    UUID getUniqueId();
    World getWorld();
    Location getLocation();
}
