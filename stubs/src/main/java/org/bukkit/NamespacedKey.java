// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.Plugin;

/**
 * Keys are not checked here, unlike Bukkit, which throws on invalid characters.
 */
public final class NamespacedKey {
    private final String key;

    public NamespacedKey(Plugin plugin, String key) { this.key = plugin.getName().toLowerCase() + ":" + key.toLowerCase(); }

    public String toString() { return key; }
}
