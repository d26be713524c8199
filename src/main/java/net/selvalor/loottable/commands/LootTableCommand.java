/*
 * Adds the admin command /loottable, with the aliases loottables and loot. It opens the menu GUI,
 * saves all tables at once, gives a player a random item from a table, or adds the held item to a
 * table with a chance. Every handler needs the cranked.admin permission. LootTableType arguments
 * are parsed and completed by the handlers that LootTablePlugin registers under "#loottables".
 */
package net.selvalor.loottable.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.LootTablePlugin;
import net.selvalor.loottable.guis.LootTableMainGUI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("loottable")
@Alias({"loottables", "loot"})
public class LootTableCommand extends CommandBase
{
    // Opens the loot table menu for the sender, who must be a player.
    @Permission("cranked.admin")
    @Default
    public void onDefault(Player sender)
    {
        new LootTableMainGUI(sender).getMainGUI().open(sender);
    }

    @Permission("cranked.admin")
    @SubCommand("save")
    public void onSave(CommandSender sender)
    {
        // Writes every table now instead of waiting for the plugin's repeating save.
        LootTablePlugin.getInstance().getLootTableManager().saveAll();
        sender.sendMessage(CC.Green + "Saved!!!");
    }

    @Permission("cranked.admin")
    @SubCommand("random")
    public void onRandomItem(CommandSender sender, @Completion("#players") Player receiver, @Completion("#loottables") LootTableType lootTableType)
    {
        // When the table is empty, getRandomLootItem returns a grass item, so the receiver still
        // gets something.
        PlayerUtils.giveOrDropProtectedItem(receiver, LootTableAPI.getRandomLootItem(lootTableType), 60);
        sender.sendMessage(CC.translate("&aGiven " + receiver.getName() + " a random " + lootTableType.getFancy() + " item."));
        receiver.sendMessage(CC.translate("&aReceived a random " + lootTableType.getFancy() + " item."));
    }

    @Permission("cranked.admin")
    @SubCommand("additem")
    @WrongUsage("&c/loottable additem <loot-table> <chance>")
    public void addItem(Player player, @Completion("#loottables") LootTableType lootTableType, Double chance)
    {
        // Stops here when the player holds nothing, so an empty hand is never stored as loot.
        if(ItemUtils.isAirOrNull(player.getItemInHand()))
        {
            player.sendMessage(CC.translate("&c&l(!)&c Please hold an item!"));
            return;
        }

        player.sendMessage(CC.translate("&a&l(!)&a Added " +
                ItemUtils.getDisplayName(player.getItemInHand()) + " &ato the " + lootTableType.getFancy() + " &aLoottable!"));

        // The clone keeps later changes to the held stack from altering the stored key. addItem
        // uses Map.put, so adding an equal item again replaces its chance: adding the same stack
        // at 5 and then at 10 leaves one entry at 10.
        LootTablePlugin.getInstance().getLootTableManager().getLootTable(lootTableType)
                .addItem(chance, player.getItemInHand().clone());
    }
}
