// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public interface HumanEntity extends CommandSender {
    String getName();
    Inventory getInventory();
    InventoryView openInventory(Inventory inventory);
    boolean isSleeping();
    ItemStack getItemInHand();
}
