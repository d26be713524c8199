/*
 * Starts the loot table plugin: it stores itself as the static instance, builds a Gson that can
 * read and write item-to-chance maps, loads every saved loot table, and registers the /loottable
 * command with its argument parsing and tab completion. Tables are saved on a repeating timer and
 * once more on disable. The steps in onEnable run in a fixed order because later steps read state
 * that earlier ones set.
 */
package net.selvalor.loottable;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.loottable.commands.LootTableCommand;
import net.selvalor.loottable.data.LootTableManager;
import net.selvalor.loottable.struct.LootTableType;
import net.selvalor.loottable.typeadapters.LootMapSerializer;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.reflect.TypeToken;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class LootTablePlugin extends JavaPlugin {

    private static LootTablePlugin instance;

    private LootTableManager lootTableManager;
    private CommandManager commandManager;

    /**
     * The anonymous TypeToken subclass keeps the full generic type Map<ItemStack, Double>, so the
     * adapter is bound to exactly that map type.
     */
    private final Type mapType = new TypeToken<Map<ItemStack, Double>>(){}.getType();
    private Gson gson;

    @Override
    public void onEnable() {
        instance = this;

        gson = StorageUtils.getInstance().getGson().newBuilder()
                .registerTypeAdapter(mapType, new LootMapSerializer())
                .create();

        // LootTableManager's constructor reads getInstance().getGson(), so this must come after
        // both instance and gson are assigned.
        lootTableManager = new LootTableManager(this);
        lootTableManager.loadAll();

        commandManager = new CommandManager(this, true);
        registerCommandParameters();
        registerCommandCompletion();
        commandManager.register(new LootTableCommand());

        // On the main thread, 60 ticks (3 s at 20 TPS) after enable, then every 12000 ticks (10
        // min).
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> lootTableManager.saveAll(), 60L, 12000L);
    }

    @Override
    public void onDisable() {
        lootTableManager.saveAll();

        // Cleared only after the final save, so getInstance returns null once the plugin is
        // disabled.
        instance = null;
    }

    private void registerCommandParameters() {
        commandManager.getParameterHandler().register(LootTableType.class, argument -> {
            // valueOf needs the exact constant name, case included; any other text throws
            // IllegalArgumentException.
            return new TypeResult(LootTableType.valueOf(String.valueOf(argument)), argument);
        });
    }

    private void registerCommandCompletion() {
        // The input is ignored; every constant name is suggested each time.
        commandManager.getCompletionHandler().register("#loottables",
                input -> Arrays.stream(LootTableType.values()).map(Enum::name).collect(Collectors.toList()));
    }

    public LootTableManager getLootTableManager() {
        return lootTableManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public Type getMapType() {
        return mapType;
    }

    public Gson getGson() {
        return gson;
    }

    public static LootTablePlugin getInstance() {
        return instance;
    }
}
