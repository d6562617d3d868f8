/*
 * Plugin entry point: onEnable loads the three YAML files, then builds Settings and opens the
 * outgoing BungeeCord channel. It then hands this plugin to the four listeners and the command
 * executor, which reach the files and Settings through the getters.
 */
package com.cyvalia.vselector;

import com.cyvalia.vselector.Commands.VCommand;
import com.cyvalia.vselector.Events.ClickEvent;
import com.cyvalia.vselector.Events.InteractEvent;
import com.cyvalia.vselector.Events.JoinEvent;
import com.cyvalia.vselector.Events.SettingsEvent;
import com.cyvalia.vselector.Managers.ConfigManager;
import com.cyvalia.vselector.Managers.Settings;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VSelector extends JavaPlugin {

    private ConfigManager data, messages, settings;
    private Settings setting;

    @Override
    public void onEnable(){
        data = new ConfigManager(this, "data.yml");
        messages = new ConfigManager(this, "messages.yml");
        settings = new ConfigManager(this, "config.yml");
        setting = new Settings(this);

        // This must come before any sendToServer call, because Bukkit refuses a plugin message on
        // a channel the plugin has not registered for output.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        Bukkit.getPluginManager().registerEvents(new JoinEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new InteractEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new ClickEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new SettingsEvent(this), this);

        // getCommand gives null when plugin.yml does not declare vSelector, which would make
        // enabling fail here.
        getCommand("vSelector").setExecutor(new VCommand(this));
    }

    /**
     * Sends BungeeCord's Connect request through this player's connection as two writeUTF strings,
     * each a two-byte length followed by its bytes; server survival gives 2+7 plus 2+8, 19 bytes
     * in all.
     */
    public void sendToServer(Player player, String server){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeUTF("Connect");
            out.writeUTF(server);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.sendPluginMessage(this, "BungeeCord", bytes.toByteArray());
    }

    public ConfigManager getData() {
        return data;
    }

    public ConfigManager getMessages() {
        return messages;
    }

    public ConfigManager getSettings() {
        return settings;
    }

    public Settings getSetting() {
        return setting;
    }
}
