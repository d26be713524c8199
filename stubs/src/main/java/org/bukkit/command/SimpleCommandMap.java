// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Ignores fallbackPrefix; Bukkit also registers prefix:label.
     */
    public boolean register(String label, String fallbackPrefix, Command command) {
        command.getAliases().forEach(alias -> knownCommands.putIfAbsent(alias.toLowerCase(), command));
        return knownCommands.putIfAbsent(label.toLowerCase(), command) == null;
    }

    public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }
}
