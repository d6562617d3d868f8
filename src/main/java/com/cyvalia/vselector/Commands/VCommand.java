/*
 * Handles the vSelector command for players holding vSelector.admin: with no arguments it prints
 * the help lines, with one it opens the server selector GUI or reloads the settings and messages
 * files, and with two it writes one boolean flag into the settings file and saves it. The settings
 * and messages Configuration objects are fetched once in the constructor, so the set helpers write
 * into the object that existed at construction time. Console senders and unrecognised input fall
 * through to a false return.
 */
package com.cyvalia.vselector.Commands;

import com.cyvalia.vselector.Utils.Inventory.Selector;
import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class VCommand implements CommandExecutor {

    private VSelector vSelector;
    /**
     * Settings file configuration that the set helpers write into; it is assigned only here and is
     * not fetched again after a reload.
     */
    private Configuration settings;
    /**
     * Messages configuration for the permission and help texts, also fetched only once.
     */
    private Configuration messages;

    public VCommand(VSelector vSelector){
        this.vSelector = vSelector;
        this.settings = vSelector.getSettings().getConfig();
        this.messages = vSelector.getMessages().getConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players pass this test; a console sender skips every branch and reaches the final
        // false.
        if(command.getName().equalsIgnoreCase("vSelector") && sender instanceof Player){
            Player player = (Player) sender;

            // The permission check runs before any argument parsing, so a player without
            // vSelector.admin gets noPerms for any input, even invalid arguments.
            if(!player.hasPermission("vSelector.admin")) {
                player.sendMessage(Shades.shades(messages.getString("messages.noPerms")));
                return true;
            }
            // With no arguments, each line of messages.commandMessage is sent.
            if(args.length == 0) {
                for (String str : messages.getStringList("messages.commandMessage"))
                    player.sendMessage(Shades.shades(str));
                return true;
            }


            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("open")){
                    // The GUI is opened for the sender themself.
                    Selector selector = new Selector(vSelector);
                    // The size comes from inventory.size, as for the held selector item.
                    selector.openSelectorGUI(player, vSelector.getData().getConfig().getInt("inventory.size"));
                    return true;
                }
                // open and reload match case-insensitively, but the two-argument subcommands below
                // go through a switch and must match exactly, so setfall falls through to false.
                if(args[0].equalsIgnoreCase("reload")){
                    // Reloads the settings and messages files.
                    vSelector.getSettings().reload();
                    vSelector.getMessages().reload();

                    player.sendMessage(Shades.shades("&5You have reloaded the configs!"));
                    return true;
                }
            }

            if(args.length == 2){
                boolean b;

                switch (args[0]){
                    case "setFall":
                        // Boolean.valueOf yields true only for "true" in any letter case; anything
                        // else, such as "yes" or "1", becomes false and is still saved.
                        b = Boolean.valueOf(args[1]);

                        // The confirmation is sent before the value is written and saved.
                        player.sendMessage(Shades.shades("&5You have setFall to "+b));
                        setFall(b);

                        return true;
                    case "setEat":
                        b = Boolean.valueOf(args[1]);

                        player.sendMessage(Shades.shades("&5You have setEat to "+b));
                        setEat(b);

                        return true;
                    case "setBreak":
                        b = Boolean.valueOf(args[1]);

                        player.sendMessage(Shades.shades("&5You have setBreak to "+b));
                        setBreak(b);

                        return true;
                    case "setPlace":
                        b = Boolean.valueOf(args[1]);

                        player.sendMessage(Shades.shades("&5You have setPlace to "+b));
                        setPlace(b);

                        return true;
                    case "setQuit":
                        b = Boolean.valueOf(args[1]);

                        player.sendMessage(Shades.shades("&5You have setQuit message to "+b));
                        setQuit(b);

                        return true;
                    case "setJoin":
                        b = Boolean.valueOf(args[1]);

                        player.sendMessage(Shades.shades("&5You have setJoin message to "+b));
                        setJoin(b);

                        return true;
                }
            }
        }


        // Reached by other senders and with unknown input. Bukkit treats false as a usage failure
        // and shows the command's usage text.
        return false;
    }

    /**
     * Each helper sets one settings.* key and saves the file at once; SettingsEvent reads these
     * same keys each time an event fires.
     */
    private void setJoin(boolean b) {
        settings.set("settings.joinMessage", b);
        vSelector.getSettings().save();
    }

    private void setQuit(boolean b) {
        settings.set("settings.quitMessage", b);
        vSelector.getSettings().save();
    }

    private void setBreak(boolean b) {
        settings.set("settings.canBreak", b);
        vSelector.getSettings().save();
    }

    private void setPlace(boolean b) {
        settings.set("settings.canPlace", b);
        vSelector.getSettings().save();
    }

    private void setEat(boolean b) {
        settings.set("settings.canEat", b);
        vSelector.getSettings().save();
    }

    private void setFall(boolean b) {
        settings.set("settings.canFall", b);
        vSelector.getSettings().save();
    }
}
