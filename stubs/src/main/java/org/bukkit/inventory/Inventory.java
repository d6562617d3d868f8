/*
 * A class here, while Bukkit's Inventory is an interface obtained from Bukkit.createInventory.
 */
package org.bukkit.inventory;

import java.util.Arrays;

/** Stand-in for Bukkit's Inventory: a titled row of slots. */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void clear() { Arrays.fill(items, null); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("'" + title + "' (" + items.length + " slots)");
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                text.append("\n  ").append(i).append(": ").append(items[i]);
        return text.toString();
    }
}
