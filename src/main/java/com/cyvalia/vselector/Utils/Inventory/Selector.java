/*
 * Builds a chest menu from the plugin's data configuration and opens it for a player. For each key
 * under inventory.items it reads an ip and port, material, name, data value, lore and slot. It
 * fills %online% and %count% in the lore through Online and Players for that address, then places
 * the item. The configuration is fetched once in the constructor, so every opening reads that same
 * object.
 */
package com.cyvalia.vselector.Utils.Inventory;

import com.cyvalia.vselector.Data.Online;
import com.cyvalia.vselector.Data.Players;
import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Selector {

    private VSelector vSelector;
    private Configuration data;

    public Selector(VSelector vSelector){
        this.vSelector = vSelector;
        this.data = vSelector.getData().getConfig();
    }

    public void openSelectorGUI(Player player, int size) {
        // size goes straight to Bukkit, which expects a multiple of nine here; every configured
        // slot must fall below it.
        Inventory inventory = Bukkit.createInventory(null, size, Shades.shades(data.getString("inventory.name")));
        // getKeys(false) yields only direct children, so each child key becomes one item; the
        // section must exist.
        for(String items : data.getConfigurationSection("inventory.items").getKeys(false)) {

            String ip = data.getString("inventory.items." + items + ".ip");
            int port = data.getInt("inventory.items." + items + ".port");
            // Constructed for its effect on the count returned by Players.getPlayers()
            new Players(ip, port);

            Material material = Material.getMaterial(data.getString("inventory.items." + items + ".material"));
            String name = data.getString("inventory.items." + items + ".name");
            int dataInt = data.getInt("inventory.items." + items + ".data");
            List<String> lore = new ArrayList<>();
            for (String s : data.getStringList("inventory.items." + items + ".lore")) {
                lore.add(Shades.shades(s)
                        .replaceAll("%online%", Online.isOnlinetoString(ip, port))
                        .replaceAll("%count%", Players.getPlayers()));
            }
            int slot = data.getInt("inventory.items." + items + ".slot");

            // The data value is narrowed to short, so 70000 becomes 4464.
            ItemStack i = new ItemStack(material, 1, (short) dataInt);
            ItemMeta im = i.getItemMeta();
            im.setDisplayName(Shades.shades(name));
            im.setLore(lore);
            i.setItemMeta(im);
            inventory.setItem(slot, i);
        }
        player.openInventory(inventory);
    }
}
