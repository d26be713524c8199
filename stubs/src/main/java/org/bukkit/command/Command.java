// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) { this.name = name; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * Ignores args; Bukkit offers only names starting with the last argument.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return Bukkit.getOnlinePlayers().stream().map(Player::getName).toList();
    }

    public String getName() { return name; }
    public List<String> getAliases() { return aliases; }
    public Command setAliases(List<String> aliases) { this.aliases = new ArrayList<>(aliases); return this; }
}
