package org.bukkit.entity;

import java.io.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's Player: an op has every permission; messages are kept and printed. */
public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>(), pluginMessages = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory open = inventory;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public boolean isOp() { return op; }
    /**
     * Only ops pass, unlike Bukkit, where a permission defaulting to true passes for everyone.
     */
    public boolean hasPermission(String permission) { return op; }
    public Inventory getInventory() { return inventory; }
    /**
     * This is always slot 0, unlike Bukkit, which uses the selected hotbar slot.
     */
    public ItemStack getItemInHand() { return inventory.getItem(0); }
    public Inventory getOpenInventory() { return open; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " opened " + inventory);
    }

    public void closeInventory() {
        open = inventory;
        System.out.println(name + " closed the inventory");
    }

    public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
        if (!Bukkit.getMessenger().isOutgoingChannelRegistered(plugin, channel))
            throw new IllegalArgumentException(channel + " is not registered");
        StringBuilder text = new StringBuilder(channel + ":");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0)
                text.append(' ').append(in.readUTF());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pluginMessages.add(text.toString());
        System.out.println(name + " -> " + text);
    }
}
