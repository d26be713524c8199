// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;

    private Server server;
    private String name;
    private File dataFolder;

    /**
     * getProvidingPlugin returns the last plug-in set here for any class, unlike Bukkit.
     */
    public final void init(Server server, String name, File dataFolder) {
        loaded = this; this.server = server; this.name = name; this.dataFolder = dataFolder;
    }

    public void onEnable() {}
    public void onDisable() {}

    public String getName() { return name; }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }

    // The server loads one plug-in, which provides every class.
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) { return loaded; }
}
