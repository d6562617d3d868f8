package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server: enables a plug-in jar and plays the players from console lines (README). */
public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public Server() { Bukkit.reset(this); }

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]).getAbsoluteFile();
        Server server = new Server();
        server.enable(new URLClassLoader(new URL[]{jar.toURI().toURL()}), jar.getParentFile());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                server.run(in.nextLine());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    public JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws Exception {
        YamlConfiguration description = new YamlConfiguration();
        description.load(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.getString("name")), description);
        plugin.onEnable();
        return plugin;
    }

    public Player getPlayer(String name) { return players.get(name); }

    public Event run(String line) {
        String[] a = line.trim().split(" +");
        Player p = a.length > 1 ? players.get(a[1]) : null;
        switch (a[0]) {
            case "join":
                p = players.computeIfAbsent(a[1], name -> new Player(name, line.endsWith(" op")));
                PlayerJoinEvent join = call(new PlayerJoinEvent(p, "\u00a7e" + a[1] + " joined the game"));
                broadcast(join.getJoinMessage());
                return join;
            case "quit":
                players.remove(a[1]);
                PlayerQuitEvent quit = call(new PlayerQuitEvent(p, "\u00a7e" + a[1] + " left the game"));
                broadcast(quit.getQuitMessage());
                return quit;
            case "cmd":
                CommandSender sender = a[1].equals("console") ? System.out::println : p;
                // No plugin.yml permission is checked before the executor runs, unlike Bukkit,
                // which refuses senders that lack it.
                Command command = plugin.getCommand(a[2]);
                // A false result sends the usage text as it stands, even null, unlike Bukkit,
                // which replaces <command> with the label and skips an empty usage.
                if (!command.getExecutor().onCommand(sender, command, a[2], Arrays.copyOfRange(a, 3, a.length)))
                    sender.sendMessage(command.getUsage());
                return null;
            case "use":
                return call(new PlayerInteractEvent(p, Action.valueOf(a.length > 2 ? a[2] : "RIGHT_CLICK_AIR")));
            case "click":
                return call(new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(a[2])));
            case "break":
                return cancelled(new BlockBreakEvent(p));
            case "place":
                return cancelled(new BlockPlaceEvent(p));
            case "fall":
                return cancelled(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL));
            case "hunger":
                FoodLevelChangeEvent hunger = call(new FoodLevelChangeEvent(p, 19));
                System.out.println("food: " + hunger.getFoodLevel());
                return hunger;
        }
        System.out.println("Unknown line: " + line);
        return null;
    }

    private <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private Event cancelled(Event event) {
        System.out.println("cancelled: " + call(event).isCancelled());
        return event;
    }

    void broadcast(String message) {
        if (message != null)
            players.values().forEach(player -> player.sendMessage(message));
    }
}
