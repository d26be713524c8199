// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and takes typed console lines.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler, World, ConsoleCommandSender {
    // For the whole JVM: the menu library registers its listeners once.
    private static final List<Listener> listeners = new ArrayList<>();

    private final File folder;
    private final PrintStream out;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private final List<Drop> drops = new ArrayList<>();
    private JavaPlugin plugin;
    private long tick;

    public StandInServer(File folder, PrintStream out) { this.folder = folder; this.out = out; }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), System.out);
        server.start();
        Scanner in = new Scanner(System.in);
        while (server.exec(in.hasNextLine() ? in.nextLine() : "stop")) {
        }
    }

    public void start() throws Exception {
        Properties yml = new Properties();
        // Read as Java properties, so only flat key: value lines count, where Bukkit parses
        // plugin.yml as YAML.
        yml.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, yml.getProperty("name"), new File(folder, "plugins/" + yml.getProperty("name")));
        plugin.onEnable();
        out.println("[server] " + plugin.getName() + " enabled");
    }

    // Runs one console line; false once stopped.
    public boolean exec(String line) {
        String[] words = line.split(" ");
        boolean named = words[0].matches("op|hold|click|view|tab");
        OnlinePlayer player = players.get(words[named ? 1 : 0]);
        try {
            switch (line.startsWith("/") || !named && player != null ? "/" : named && player == null ? "" : words[0]) {
                case "stop" -> {
                    plugin.onDisable();
                    return false;
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick++;
                        for (Runnable task : new ArrayList<>(tasks.keySet())) {
                            long[] dueAndPeriod = tasks.get(task);
                            if (dueAndPeriod[0] == tick) {
                                task.run();
                                dueAndPeriod[0] += dueAndPeriod[1];
                            }
                        }
                    }
                }
                case "join" -> players.put(words[1], new OnlinePlayer(words[1]));
                case "op" -> player.op = true;
                case "hold" -> player.items[0] = new ItemStack(Material.valueOf(words[2]));
                case "click" -> {
                    // Matching handlers run in registration order with no priority or
                    // ignoreCancelled, and an uncancelled click moves no item, unlike Bukkit.
                    InventoryClickEvent event = new InventoryClickEvent(player, player.view.getTopInventory(), Integer.parseInt(words[2]), line.endsWith(" right"));
                    for (Listener listener : new ArrayList<>(listeners)) {
                        for (Method method : listener.getClass().getMethods()) {
                            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
                        }
                    }
                    out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
                }
                case "view" -> {
                    out.println("[view] " + (player.view == null ? "no menu" : player.view.getTitle()));
                    if (player.view != null) print("slot", player.view.getTopInventory());
                    print("inventory", player);
                    for (Drop drop : drops) {
                        if (drop.location.equals(player.location)) out.println("dropped " + describe(drop.item) + " owner=" + (drop.owner == null ? "none" : player.name));
                    }
                }
                case "/", "tab" -> {
                    CommandSender sender = line.startsWith("/") ? this : player;
                    String[] args = line.substring(line.indexOf('/') + 1).split(" ", named ? -1 : 0);
                    String[] rest = Arrays.copyOfRange(args, 1, args.length);
                    Command found = commandMap.getCommand(args[0]);
                    if (found == null) sender.sendMessage("Unknown command");
                    else if (named) out.println("[tab] " + String.join(", ", found.tabComplete(sender, args[0], rest)));
                    else found.execute(sender, args[0], rest);
                }
                default -> out.println("Unknown: " + line);
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
        return true;
    }

    private void print(String label, Inventory inventory) {
        for (int i = 0; i < inventory.getSize(); i++) if (inventory.getItem(i) != null) out.println(label + " " + i + ": " + describe(inventory.getItem(i)));
    }

    private static String describe(ItemStack item) {
        return item.getType() + " name=" + item.getItemMeta().getDisplayName() + " lore=" + item.getItemMeta().getLore();
    }

    // Found by reflection, as on a real server.
    public CommandMap getCommandMap() { return commandMap; }

    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public ConsoleCommandSender getConsoleSender() { return this; }
    public Collection<? extends Player> getOnlinePlayers() { return players.values(); }
    public Player getPlayer(String name) { return players.get(name); }
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new Chest(holder, size, title); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }
    /**
     * Tasks are keyed by their Runnable, so scheduling one again replaces it, and the returned id
     * is the task count, which can repeat where Bukkit's ids keep rising.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {tick + Math.max(1, delay), period}); return tasks.size(); }
    public Item dropItem(Location location, ItemStack item) { Drop drop = new Drop(location, item.clone()); drops.add(drop); return drop; }
    public void sendMessage(String message) { out.println("[console] " + message); }
    public boolean hasPermission(String name) { return true; }

    private static class Drop implements Item {
        private final Location location;
        private final ItemStack item;
        private UUID owner;

        Drop(Location location, ItemStack item) { this.location = location; this.item = item; }
        public void setOwner(UUID owner) { this.owner = owner; }
    }

    // Items are stored one to a slot.
    private static class Chest implements Inventory {
        final InventoryHolder holder;
        final ItemStack[] items;
        final String title;

        Chest(InventoryHolder holder, int size, String title) { this.holder = holder; this.items = new ItemStack[size]; this.title = title; }

        public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < add.length; i++) {
                int free = Arrays.asList(items).indexOf(null);
                if (free < 0) left.put(i, add[i]);
                else items[free] = add[i].clone();
            }
            return left;
        }

        public ItemStack getItem(int index) { return items[index]; }
        public void setItem(int index, ItemStack item) { items[index] = item; }
        public void clear() { Arrays.fill(items, null); }
        public int getSize() { return items.length; }
        public InventoryType getType() { return InventoryType.CHEST; }
        public InventoryHolder getHolder() { return holder; }
    }

    // A player is their own inventory, the first slot in hand. Ops have every permission.
    private class OnlinePlayer extends Chest implements Player {
        private final String name;
        private final UUID id = UUID.randomUUID();
        private final Location location = new Location(StandInServer.this, players.size(), 64, 0);
        private boolean op;
        private InventoryView view;

        OnlinePlayer(String name) { super(null, 36, null); this.name = name; }

        public String getName() { return name; }
        public void sendMessage(String message) { out.println("[" + name + "] " + message); }
        /**
         * Non-ops have no permission at all here, while Bukkit still grants them permissions whose
         * default is true.
         */
        public boolean hasPermission(String permission) { return op; }
        public Inventory getInventory() { return this; }
        /**
         * No open or close events fire here, unlike Bukkit.
         */
        public InventoryView openInventory(Inventory open) { return view = new InventoryView(open, ((Chest) open).title); }
        public boolean isSleeping() { return false; }
        public ItemStack getItemInHand() { return items[0] == null ? new ItemStack(Material.AIR) : items[0]; }
        public UUID getUniqueId() { return id; }
        public World getWorld() { return StandInServer.this; }
        public Location getLocation() { return location; }
    }
}
