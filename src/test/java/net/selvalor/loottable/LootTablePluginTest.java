/*
 * Each test boots a fresh StandInServer over a JUnit temporary folder and reads everything it
 * prints from one buffer. start() enables the plug-in, points LootTableAPI's static manager at it,
 * ops Steve and fills KOTH by command. has() runs console lines and checks only the text they
 * produced, and koth() reads the stored KOTH map.
 */
package net.selvalor.loottable;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;

import net.selvalor.loottable.struct.LootTableType;
import net.selvalor.storageutils.utils.ItemStackSerializer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// Drives the plug-in through the server stand-in's console, one job a test.
class LootTablePluginTest {
    /**
     * JUnit gives each test a new directory, so a start only finds tables saved earlier in the
     * same test.
     */
    @TempDir
    Path folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    // Starts with Steve, an op, who adds each material with the chance after it to KOTH.
    private void start(String... materialsAndChances) throws Exception {
        server = new StandInServer(folder.toFile(), new PrintStream(out, true, UTF_8));
        server.start();
        // LootTableAPI keeps the manager of the JVM's first start.
        Field manager = LootTableAPI.class.getDeclaredField("lootTableManager");
        manager.setAccessible(true);
        manager.set(null, LootTablePlugin.getInstance().getLootTableManager());
        has("join Steve\nop Steve");
        // Arguments come in material and chance pairs, so an odd count throws at i + 1; four
        // arguments run the loop at i = 0 and 2.
        for (int i = 0; i < materialsAndChances.length; i += 2) {
            // hold replaces slot 0, the hand, so after several pairs Steve holds only the last
            // material.
            has("hold Steve " + materialsAndChances[i] + "\nSteve /loottable additem KOTH " + materialsAndChances[i + 1]);
        }
    }

    // Runs the lines; their output must hold each part.
    private String has(String lines, String... parts) {
        // Cleared first so text from start() or an earlier call cannot satisfy this call's parts.
        out.reset();
        // String.lines yields no empty piece after a trailing newline, so "x\n".repeat(36) runs
        // exactly 36 commands.
        lines.lines().forEach(server::exec);
        String output = out.toString(UTF_8);
        Arrays.stream(parts).forEach(part -> assertTrue(output.contains(part), output));
        return output;
    }

    private Map<ItemStack, Double> koth() {
        return LootTablePlugin.getInstance().getLootTableManager().getLootTable(LootTableType.KOTH).getLootMap();
    }

    @Test
    void startRegistersAliasesSchedulesAutosaveAndStopSavesForTheNextStart() throws Exception {
        start("DIAMOND", "25");
        has("/loottables save\n/loot save", "[console] §aSaved!!!\n[console] §aSaved!!!");
        File koth = folder.resolve("plugins/LootTable/data/KOTH.json").toFile();
        koth.delete();
        // After 59 ticks the deleted file is still gone, so the first autosave is not yet due.
        has("tick 59");
        assertFalse(koth.exists());
        // A save lands on tick 60 and again 12000 ticks later; delete returns true only if the
        // file was written again.
        for (String line : new String[] {"tick 1", "tick 12000"}) {
            has(line);
            assertTrue(koth.delete(), line);
        }
        // The last delete removed the file, so what the next start loads comes from the save on
        // stop.
        has("stop");
        start();
        assertEquals(Map.of(new ItemStack(Material.DIAMOND), 25.0), koth());
    }

    @Test
    void menuShowsOneButtonPerTypeToAdminsOnly() throws Exception {
        start();
        has("join Alex\nAlex /loottable", "[Alex] §cYou don't have permission");
        String view = has("Steve /loottable\nview Steve", "[view] Loottable Menu", "slot 0: STICK name=§d§lKoth lore=[§7Click to open");
        // Splitting leaves one piece before the first slot line, hence minus one: 13 filled menu
        // slots.
        assertEquals(13, view.split("\nslot ").length - 1);
    }

    @Test
    void clickingATypeShowsItsLootWithChances() throws Exception {
        start("DIAMOND", "25");
        has("Steve /loottable\nclick Steve 0\nview Steve", "[view] Koth Loot", "slot 0: DIAMOND name=null lore=[, §dChance: §f25.0%", "slot 45: ARROW");
    }

    @Test
    void lootClicksGiveRemoveAndGoBackAndAreCancelled() throws Exception {
        start("DIAMOND", "25");
        // The first click opens Koth and the second takes the loot DIAMOND, which lands in
        // inventory slot 1 because slot 0 still holds the DIAMOND used for additem.
        has("Steve /loottable\nclick Steve 0\nclick Steve 0\nview Steve", "click cancelled", "inventory 1: DIAMOND");
        has("click Steve 0 right\nview Steve", "Removed Diamond§c from the Koth", "[view] Koth Loot\nslot 45");
        assertTrue(koth().isEmpty());
        has("click Steve 45\nview Steve", "[view] Loottable Menu");
    }

    @Test
    void addItemNeedsAPlayerHoldingAnItemAndReplacesTheChance() throws Exception {
        start();
        has("Steve /loottable additem KOTH 25\nSteve /loottable additem KOTH\n/loottable additem KOTH 25", "Please hold an item!",
                "[Steve] §c/loottable additem <loot-table> <chance>", "[console] §cCommand can't be executed through the console!");
        // Adding the same stack again keeps one entry with the later chance.
        has("hold Steve GOLD_INGOT\nSteve /loottable additem KOTH 25\nSteve /loottable additem KOTH 50", "Added Gold Ingot");
        assertEquals(Map.of(new ItemStack(Material.GOLD_INGOT), 50.0), koth());
    }

    @Test
    void randomGivesByChanceDropsWhatDoesNotFitAndGrassForAnEmptyTable() throws Exception {
        start("DIAMOND", "0", "EMERALD", "10");
        // Steve's 36 slots hold the EMERALD from start plus 35 won items, so the 36th draw is
        // dropped.
        has("/loottable random Steve KOTH\n".repeat(36), "[console] §aGiven Steve a random Koth item.", "[Steve] §aReceived a random Koth item.");
        // The drop stays owned by Steve through tick 1199 and is freed on tick 1200.
        String view = has("tick 1199\nview Steve\ntick 1\nview Steve", "inventory 35: EMERALD", "dropped EMERALD name=null lore=null owner=Steve\n[view]", "owner=none");
        // DIAMOND has chance 0 and the hand was replaced by EMERALD, so any DIAMOND here would
        // come from a draw.
        assertFalse(view.contains("DIAMOND"));
        has("/loottable random Steve ENVOY\nview Steve", "LootTable Envoy is empty", "dropped GRASS");
    }

    @Test
    void saveWritesEachTableAsJsonOfItemStringsAndChances() throws Exception {
        start("DIAMOND", "25");
        has("Steve /loottable save", "[Steve] §aSaved!!!");
        String json = Files.readString(folder.resolve("plugins/LootTable/data/KOTH.json"));
        assertTrue(json.contains("\"" + ItemStackSerializer.serialize(new ItemStack(Material.DIAMOND)) + "\": 25.0"), json);
    }

    @Test
    void tabCompletesSubCommandsPlayersAndTables() throws Exception {
        start();
        // A trailing space leaves an empty last word, which asks for the next argument's options.
        has("tab Steve /loottable \ntab Steve /loottable random \ntab Steve /loottable random Steve ",
                "[tab] additem, random, save", "[tab] Steve", "[tab] ABYSS_KEY, ENVOY, KOTH, MYTHIC_KEY");
    }

    @Test
    void apiDrawsFromATableAndListsItsLootByMaterial() throws Exception {
        start("STICK", "10", "EMERALD", "10", "DIAMOND", "10");
        assertEquals(List.of(Material.DIAMOND, Material.EMERALD, Material.STICK),
                LootTableAPI.getAllLootFromLootTable(LootTableType.KOTH).stream().map(ItemStack::getType).toList());
        assertTrue(koth().containsKey(LootTableAPI.getRandomLootItem(LootTableType.KOTH)));
    }
}
