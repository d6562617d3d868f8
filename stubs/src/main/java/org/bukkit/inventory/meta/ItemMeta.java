package org.bukkit.inventory.meta;

import java.util.*;

/** Stand-in for Bukkit's ItemMeta. */
public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * The list is kept itself, unlike Bukkit, which copies it.
     */
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public String toString() { return "'" + displayName + "' " + lore; }
}
