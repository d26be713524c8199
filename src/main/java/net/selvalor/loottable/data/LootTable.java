package net.selvalor.loottable.data;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.loottable.struct.LootTableType;
import net.selvalor.storageutils.utils.KeyToSave;

import org.bukkit.inventory.ItemStack;

/**
 * One table per LootTableType, saved under the enum constant's name.
 */
public class LootTable implements KeyToSave
{
    /**
     * Item to chance; a stack equal to one already present shares its entry.
     */
    private Map<ItemStack, Double> lootMap;
    private String lootTableType;

    public LootTable(LootTableType lootTableType)
    {
        this.lootTableType = lootTableType.name();
        this.lootMap = new HashMap<>();
    }

    /**
     * Add an item to the map
     *
     * @param chance the chance for the item to be picked
     * @param item the item
     */
    public void addItem(double chance, ItemStack item)
    {
        // Replaces the chance if an equal item is already present.
        lootMap.put(item, chance);
    }

    /**
     * Remove an item from the map
     *
     * @param item the item to be removed
     */
    public void removeItem(ItemStack item)
    {
        // Only removes an equal stack; does nothing if none is present.
        lootMap.remove(item);
    }

    @Override
    public String getKey()
    {
        return lootTableType;
    }

    @Override
    public void setKey(String key)
    {
        this.lootTableType = key;
    }

    public Map<ItemStack, Double> getLootMap()
    {
        return lootMap;
    }

    public String getLootTableType()
    {
        return lootTableType;
    }
}
