// CrankedUtils stand-in.
package net.selvalor.crankedutils.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerUtils {

    // What does not fit drops at the player's feet, for them alone to pick up for the given seconds.
    public static void giveOrDropProtectedItem(Player player, ItemStack item, int seconds) {
        for (ItemStack left : player.getInventory().addItem(item).values()) {
            Item drop = player.getWorld().dropItem(player.getLocation(), left);
            drop.setOwner(player.getUniqueId());
            Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getProvidingPlugin(PlayerUtils.class), () -> drop.setOwner(null), seconds * 20L);
        }
    }
}
