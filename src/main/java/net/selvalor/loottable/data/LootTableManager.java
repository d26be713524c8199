package net.selvalor.loottable.data;

import net.selvalor.loottable.LootTablePlugin;
import net.selvalor.loottable.struct.LootTableType;
import net.selvalor.storageutils.utils.SaveLoadManager;

public class LootTableManager extends SaveLoadManager<LootTable>
{
    public LootTableManager(LootTablePlugin plugin)
    {
        // Reads the Gson from the plugin instance, so this must be built after onEnable sets both.
        super(plugin, LootTablePlugin.getInstance().getGson(), "/data", LootTable.class);
    }

    /**
     * Gets the specified {@link LootTable}
     *
     * @param lootTableType the loot table type to get
     * @return the loot table
     */
    public LootTable getLootTable(LootTableType lootTableType)
    {
        // Creates and caches an empty table on first request, so callers never get null.
        if(!this.containsKey(lootTableType.name()))
        {
            addToCache(new LootTable(lootTableType));
        }

        return this.getFromCache(lootTableType.name());
    }
}
