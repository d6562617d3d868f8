/*
 * Turns '&' colour codes in text into Minecraft colour codes.
 */
package com.cyvalia.vselector.Utils;

import org.bukkit.ChatColor;

public class Shades {

    public static String shades(String txt){
        return ChatColor.translateAlternateColorCodes('&', txt);
    }

}
