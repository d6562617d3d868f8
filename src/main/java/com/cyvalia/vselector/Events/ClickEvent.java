/*
 * Turns clicks in the selector GUI into server transfers. A click in any inventory whose title
 * equals the coloured inventory.name is cancelled, and its raw slot is compared with each entry
 * under inventory.items; a matching entry with a server-name sends the player there, closes the
 * GUI and reports the server.
 */
package com.cyvalia.vselector.Events;

import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickEvent implements Listener {

    private VSelector vSelector;
    private Configuration data, messages;

    public ClickEvent(VSelector vSelector){
        this.vSelector = vSelector;

        this.data = vSelector.getData().getConfig();
        this.messages = vSelector.getMessages().getConfig();
    }

    @EventHandler
    public void onClick(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();

        // The GUI is recognised only by its title, so any other inventory with the same coloured
        // title is handled the same way.
        if(!event.getInventory().getTitle().equals(Shades.shades(data.getString("inventory.name"))))
            return;

        // Cancelling stops items being taken or moved, including clicks that match no entry.
        event.setCancelled(true);

        for(String items : data.getConfigurationSection("inventory.items.").getKeys(false)){
            int slot = data.getInt("inventory.items."+items+".slot");
            String serverName = data.getString("inventory.items."+items+".server-name");

            // Raw slots number the top inventory first, so slot values refer to GUI positions;
            // entries without a server-name are skipped.
            if(event.getRawSlot() == slot && serverName != null){

               vSelector.sendToServer(player, serverName);
               player.closeInventory();

               player.sendMessage(Shades.shades(messages.getString("messages.sendToServer").replaceAll("%server%", serverName)));
            }
        }
    }
}
