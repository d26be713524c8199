// CrankedUtils stand-in.
package net.selvalor.crankedutils.utils.items;

import net.selvalor.crankedutils.utils.StringUtils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {

    public static boolean isAirOrNull(ItemStack item) { return item == null || item.getType() == Material.AIR; }

    public static String getDisplayName(ItemStack item) {
        return item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName()
                : StringUtils.getProperCase(item.getType().name().replace("_", " "));
    }
}
