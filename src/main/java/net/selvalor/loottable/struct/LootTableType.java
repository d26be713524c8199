/*
 * Defines the fixed set of loot table kinds. Each kind carries a display Material and a ChatColor,
 * set once in the constructor and exposed through getters. getFancy builds a readable label from
 * the constant's own name.
 */
package net.selvalor.loottable.struct;

import net.selvalor.crankedutils.utils.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public enum LootTableType {

    /**
     * Materials and colours are not unique across constants (CHEST and TRIPWIRE_HOOK both repeat),
     * so a type cannot be recovered from its material or colour alone.
     */
    KOTH(Material.STICK, ChatColor.LIGHT_PURPLE),
    ABYSS_KEY(Material.TRIPWIRE_HOOK, ChatColor.RED),
    MYTHIC_KEY(Material.TRIPWIRE_HOOK, ChatColor.YELLOW),
    SEASON_KEY(Material.TRIPWIRE_HOOK, ChatColor.BLUE),
    UNDERWORLD_TIER_1(Material.CHEST, ChatColor.GRAY),
    UNDERWORLD_TIER_2(Material.TRAPPED_CHEST, ChatColor.GREEN),
    UNDERWORLD_TIER_3(Material.ENDER_CHEST, ChatColor.AQUA),
    UNDERWORLD_TIER_4(Material.ENCHANTMENT_TABLE, ChatColor.YELLOW),
    UNDERWORLD_TIER_5(Material.ENDER_PORTAL_FRAME, ChatColor.RED),
    UNDERWORLD_TIER_6(Material.BEACON, ChatColor.DARK_RED),
    SLOTBOT(Material.PAPER, ChatColor.AQUA),
    ENVOY(Material.CHEST, ChatColor.YELLOW),
    WARZONE_CHEST(Material.CHEST, ChatColor.AQUA),
    ;

    private final Material material;
    private final ChatColor color;

    public String getFancy() {
        // Underscores become spaces before case conversion, so UNDERWORLD_TIER_1 is passed as
        // "UNDERWORLD TIER 1"; renaming a constant changes its label.
        return StringUtils.getProperCase(name().replace("_", " "));
    }

    LootTableType(Material material, ChatColor color) {
        this.material = material;
        this.color = color;
    }

    public Material getMaterial() {
        return material;
    }

    public ChatColor getColor() {
        return color;
    }
}
