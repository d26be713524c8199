package net.selvalor.loottable;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.RandomUtils;
import net.selvalor.loottable.data.LootTable;
import net.selvalor.loottable.data.LootTableManager;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class LootTableAPI
{

    /**
     * Resolved once, when this class is first used, so the plugin must already be enabled and its
     * manager created before any method here runs.
     */
    private static LootTableManager lootTableManager = LootTablePlugin.getInstance().getLootTableManager();

    /**
     * Get a random item from the loot table specified
     *
     * @param lootTableType the loot table type to get item from
     * @return the random item
     */
    public static ItemStack getRandomLootItem(LootTableType lootTableType)
    {
        LootTable lootTable = lootTableManager.getLootTable(lootTableType);
        // getLootTable creates an empty table when none exists, so this empty check is the only
        // case to handle, never a null table.
        if(lootTable.getLootMap().isEmpty())
        {
            // Return grass if empty... And alert console
            Bukkit.getConsoleSender().sendMessage(CC.translate(
                    "&c[LootTableAPI] LootTable " + lootTableType.getFancy() + " is empty, cannot get item, returned grass instead."
            ));
            return new ItemStack(Material.GRASS);
        }

        // The map values are the chances stored by LootTable.addItem.
        return RandomUtils.getRandomItem(lootTable.getLootMap());
    }

    /**
     * Gets all possible loot from the specified loot table
     *
     * @param type the loot table to get loot from
     * @return the items a player could get from the loot table
     */
    public static List<ItemStack> getAllLootFromLootTable(LootTableType type)
    {
        LootTable lootTable = lootTableManager.getLootTable(type);
        Set<ItemStack> loot = lootTable.getLootMap().keySet();
        // Sorted by material so items of the same type sit together; the result is a new list, not
        // a view of the loot map.
        return loot.stream().sorted(Comparator.comparing(ItemStack::getType)).collect(Collectors.toList());
    }
}
