// Bukkit API stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    /**
     * STRING carries no type methods here, unlike Bukkit's.
     */
    PersistentDataType<String, String> STRING = new PersistentDataType<>() {};
}
