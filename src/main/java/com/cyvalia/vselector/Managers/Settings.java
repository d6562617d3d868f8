/*
 * Holds a snapshot of four settings.* flags, read from vSelector.getConfig() once at construction.
 * The getters return those copies, so later set commands or reloads do not change them until a new
 * instance is made. Missing keys read as false.
 */
package com.cyvalia.vselector.Managers;

import com.cyvalia.vselector.VSelector;

import org.bukkit.configuration.Configuration;

public class Settings {

    private VSelector vSelector;
    private Configuration settings;

    private boolean joinMessage, quitMessage;
    private boolean canPlace, canBreak;

    public Settings(VSelector vSelector){
        this.vSelector = vSelector;
        this.settings = vSelector.getConfig();

        this.joinMessage = settings.getBoolean("settings.joinMessage");
        this.quitMessage = settings.getBoolean("settings.quitMessage");
        this.canPlace = settings.getBoolean("settings.canPlace");
        this.canBreak = settings.getBoolean("settings.canBreak");
    }

    public boolean isJoinMessage() {
        return joinMessage;
    }

    public boolean isQuitMessage() {
        return quitMessage;
    }

    public boolean isCanBreak(){
        return canBreak;
    }

    public boolean isCanPlace(){
        return canPlace;
    }
}
