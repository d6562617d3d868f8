/*
 * Applies the settings.* flags to gameplay events. Each handler reads its flag from the settings
 * configuration when the event fires, rather than caching it. Join and quit messages are always
 * suppressed and may be replaced with configured lines. Block breaking and placing are gated for
 * non-operators, and hunger and fall damage are gated for players.
 */
package com.cyvalia.vselector.Events;

import com.cyvalia.vselector.Managers.Settings;
import com.cyvalia.vselector.Utils.Shades;
import com.cyvalia.vselector.VSelector;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SettingsEvent implements Listener {

    private VSelector vSelector;
    private Settings settings;
    private Configuration messages, sett;

    public SettingsEvent(VSelector vSelector){
        this.vSelector = vSelector;
        this.settings = vSelector.getSetting();

        this.messages = vSelector.getMessages().getConfig();
        this.sett = vSelector.getSettings().getConfig();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Null removes the default join broadcast whatever the flag says.
        event.setJoinMessage(null);

        if(sett.getBoolean("settings.joinMessage")){
            // These lines go only to the joining player, unlike quit lines, which are broadcast;
            // %player% is replaced after colour translation, so colour codes inside a name are not
            // translated.
            for(String str : messages.getStringList("messages.joinMessage")){
                event.getPlayer().sendMessage(Shades.shades(str).replaceAll("%player%", event.getPlayer().getName()));
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        // The quit broadcast is always suppressed. When enabled, the lines are broadcast instead.
        event.setQuitMessage(null);

        if(sett.getBoolean("settings.quitMessage")){
            for(String str : messages.getStringList("messages.quitMessage")){
                Bukkit.broadcastMessage(Shades.shades(str).replaceAll("%player%", event.getPlayer().getName()));
            }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event){
        // Operators are never affected; for everyone else the flag sets cancellation both ways, so
        // true also clears a cancellation made by a listener that ran before this one.
        if(!event.getPlayer().isOp()){
            if(sett.getBoolean("settings.canBreak")){
                event.setCancelled(false);
            }else{
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onHunger(FoodLevelChangeEvent event){
        if(event.getEntity() instanceof Player){
            // When canEat is false, food is pinned at 20 on every change. When true, the event is
            // left untouched, so hunger runs normally.
            if(!sett.getBoolean("settings.canEat")){
                event.setFoodLevel(20);
            }
        }
    }

    @EventHandler
    public void onFall(EntityDamageEvent event){
        // Only fall damage to players is affected; other causes and other entities pass through.
        if(event.getEntity() instanceof Player && event.getCause() == EntityDamageEvent.DamageCause.FALL){
            if(sett.getBoolean("settings.canFall")){
                event.setCancelled(false);
            }else{
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event){
        // This follows the same rule as breaking: operators are exempt, and canPlace decides for
        // everyone else.
        if(!event.getPlayer().isOp()){
            if(sett.getBoolean("settings.canPlace")){
                event.setCancelled(false);
            }else{
                event.setCancelled(true);
            }
        }
    }
}
