package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

/** Stand-in for Bukkit's static access to the server; each new stand-in Server starts them anew. */
public class Bukkit {
    private static Server server;
    private static PluginManager pluginManager;
    private static Messenger messenger;

    static void reset(Server s) {
        server = s;
        pluginManager = new PluginManager();
        messenger = new Messenger();
    }

    /**
     * The holder is dropped here, unlike Bukkit, whose inventory returns it from getHolder().
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static Messenger getMessenger() { return messenger; }
    public static void broadcastMessage(String message) { server.broadcast(message); }
}
