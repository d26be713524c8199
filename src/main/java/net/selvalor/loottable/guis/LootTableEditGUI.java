/*
 * Builds a paged chest GUI that lists one loot table's items, each with its chance in the lore. It
 * also has a back arrow to the main menu and previous and next page buttons. A right click on an
 * entry removes it from the table and opens a newly built GUI. Any other click puts a copy of the
 * stored item in the clicker's inventory. The table is read once, when the GUI is built, so an
 * open GUI does not show later changes unless it is rebuilt.
 */
package net.selvalor.loottable.guis;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.Map;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.loottable.LootTablePlugin;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LootTableEditGUI
{
    private PaginatedGui lootEditGUI;

    public LootTableEditGUI(LootTableType lootTableType)
    {
        // 6 rows with 45 items per page.
        lootEditGUI = new PaginatedGui(6, 9 * 5, lootTableType.getFancy() + " Loot");

        // Builds a fresh main menu for the clicker each time, rather than reopening an old one.
        lootEditGUI.setItem(6, 1, new GuiItem(createBackItem(), event -> {
            new LootTableMainGUI((Player) event.getWhoClicked()).getMainGUI().open(event.getWhoClicked());
        }));

        // Row 6, columns 4 and 6 turn the pages.
        lootEditGUI.setItem(6, 4, new GuiItem(new ItemBuilder(Material.PAPER, CC.translate("&7<- Previous Page")).build(), event -> lootEditGUI.previous()));
        lootEditGUI.setItem(6, 6, new GuiItem(new ItemBuilder(Material.PAPER, CC.translate("&7Next Page ->")).build(), event -> lootEditGUI.next()));

        // Cancelling clicks by default stops players from taking the display items out of the
        // inventory.
        lootEditGUI.setDefaultClickAction(event -> event.setCancelled(true));

        for(Map.Entry<ItemStack, Double> entry : LootTablePlugin.getInstance().getLootTableManager().getLootTable(lootTableType).getLootMap().entrySet())
        {
            ItemStack item = entry.getKey();
            double chance = entry.getValue();

            // Air or null keys are not shown, but they stay in the table.
            if(ItemUtils.isAirOrNull(item))
            {
                continue;
            }

            // Only the cloned display copy gets the extra lore. The handlers below use the
            // original key, so removal and giving both match the stored stack and not the
            // decorated one.
            lootEditGUI.addItem(new GuiItem(new ItemBuilder(
                    item.clone())
                    .addLoreLine("")
                    .addLoreLine(CC.translate(lootTableType.getColor() + "Chance: &f" + chance + "%"))
                    .addLoreLine("")
                    .addLoreLine(CC.translate("&cRight-Click &7items in gui to remove"))
                    .build(),
                    event -> {
                        if(event.isRightClick())
                        {
                            event.getWhoClicked().sendMessage(CC.translate("&c&l(!)&c Removed " +
                                    ItemUtils.getDisplayName(item) + "&c from the " + lootTableType.getFancy() + " - " + lootTableType.getFancy()));
                            lootEditGUI.removeItem(event.getSlot());
                            // Removes by the original key; the decorated display stack would not
                            // equal the map key.
                            LootTablePlugin.getInstance().getLootTableManager().getLootTable(lootTableType).removeItem(item);
                            // Rebuilding reads the table again, so the reopened view matches it
                            // after the removal.
                            new LootTableEditGUI(lootTableType).getLootEditGUI().open(event.getWhoClicked());
                            return;
                        }

                        // The table keeps the item; the clicker only gets a copy.
                        event.getWhoClicked().getInventory().addItem(item);

                    }));
        }
    }

    public ItemStack createBackItem()
    {
        return new ItemBuilder(
                Material.ARROW,
                CC.translate("&c<- Go Back"),
                CC.translate("&7Right-Click&7 to go back.")
        ).build();
    }

    public PaginatedGui getLootEditGUI()
    {
        return lootEditGUI;
    }
}
