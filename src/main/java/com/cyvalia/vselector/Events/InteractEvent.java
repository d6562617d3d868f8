/*
 * Opens the selector GUI when a player right-clicks air or a block while holding a single item
 * whose display name equals the coloured selector.name, then sends the openInventory message. The
 * guard clauses run in order, so getItemMeta is read only once hasItemMeta is true. They match the
 * item JoinEvent builds, which has amount 1 and the same coloured name.
 */
package com.cyvalia.vselector.Events;

import com.cyvalia.vselector.Utils.Inventory.Selector;
import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractEvent implements Listener {

    private VSelector vSelector;
    private Configuration data, messages;

    public InteractEvent(VSelector vSelector){
        this.vSelector = vSelector;

        this.data = vSelector.getData().getConfig();
        this.messages = vSelector.getMessages().getConfig();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();
        // An empty hand is checked for null before any meta access.
        ItemStack item = player.getItemInHand();

        if(item == null)
            return;

        if(!item.hasItemMeta())
            return;

        if(!item.getItemMeta().hasDisplayName())
            return;

        // Stacks of two or more are ignored, so only a single selector item opens the GUI.
        if(item.getAmount() > 1)
            return;

        // Left clicks and physical actions skip the name check and do nothing.
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR){
            String name = item.getItemMeta().getDisplayName();

            if(!name.equals(Shades.shades(data.getString("selector.name"))))
                return;

            Selector selector = new Selector(vSelector);
            // The GUI size comes from inventory.size, as for the open command.
            selector.openSelectorGUI(player, data.getInt("inventory.size"));
            player.sendMessage(Shades.shades(messages.getString("messages.openInventory")));
        }
    }
}
