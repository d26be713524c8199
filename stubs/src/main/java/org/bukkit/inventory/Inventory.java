// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    void clear();
    int getSize();
    InventoryType getType();
    InventoryHolder getHolder();
}
