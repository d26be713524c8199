/*
 * Shows a three-row menu with one icon for each LootTableType, in enum order, using the type's
 * material, colour and fancy name. Clicking an icon opens that table's edit GUI, and all clicks
 * are cancelled so the icons cannot be taken.
 */
package net.selvalor.loottable.guis;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.entity.Player;

public class LootTableMainGUI
{
    /**
     * 9 * 3 fills all 27 slots with page content.
     */
    private PaginatedGui mainGUI = new PaginatedGui(3, 9 * 3, "Loottable Menu");

    public LootTableMainGUI(Player player)
    {
        mainGUI.setDefaultClickAction(event -> event.setCancelled(true));

        for(LootTableType tableType : LootTableType.values())
        {
            mainGUI.addItem(new GuiItem(
                    new ItemBuilder(
                            tableType.getMaterial(),
                            CC.translate(tableType.getColor() + "&l" + tableType.getFancy()),
                            CC.translate("&7Click to open this loottable.")
                    ).build(),
                    event -> {
                        // A new edit GUI is built on each click, so it shows the table as it is at
                        // that moment.
                        new LootTableEditGUI(tableType).getLootEditGUI().open(event.getWhoClicked());
                    }));
        }
    }

    public PaginatedGui getMainGUI()
    {
        return mainGUI;
    }
}
