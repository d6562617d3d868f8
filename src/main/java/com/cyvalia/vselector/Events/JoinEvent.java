/*
 * Gives every joining player the selector item: the inventory is cleared, and one item built from
 * the selector.* keys is placed at selector.slot. The item's amount of 1 and its coloured name are
 * what InteractEvent checks before opening the GUI.
 */
package com.cyvalia.vselector.Events;

import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinEvent implements Listener {

    private VSelector vSelector;
    private Configuration data;

    public JoinEvent(VSelector vSelector){
        this.vSelector = vSelector;
        this.data = vSelector.getData().getConfig();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();

        // Clearing first removes anything the player was carrying, on every join.
        player.getInventory().clear();
        player.getInventory().setItem(data.getInt("selector.slot"), buildItem());
    }

    private ItemStack buildItem(){
        // Material.valueOf needs the exact enum constant name and throws IllegalArgumentException
        // for any other string.
        Material material = Material.valueOf(data.getString("selector.material"));
        // selector.data is cast to short and passed as the item's damage value; a missing key
        // gives 0.
        short dataValue = (short) data.getInt("selector.data");

        ItemStack i = new ItemStack(material, 1, dataValue);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(Shades.shades(data.getString("selector.name")));
        List<String> lore = new ArrayList<>();
        // Each lore line is colour-translated separately; a missing list yields empty lore.
        for(String s : data.getStringList("selector.lore"))
            lore.add(Shades.shades(s));
        im.setLore(lore);
        i.setItemMeta(im);
        return i;
    }
}
