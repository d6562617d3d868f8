/*
 * Binds one named file of the plugin's data folder to one YamlConfiguration. The constructor
 * copies the packaged default only when the file is missing and then loads it. save() writes the
 * in-memory values back, so changes made through getConfig() reach disk only when save() is
 * called.
 */
package com.cyvalia.vselector.Managers;

import com.cyvalia.vselector.VSelector;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A file of the data folder; reload() reads it into the same Configuration object.
 */
public class ConfigManager {

    private File file;
    private YamlConfiguration config = new YamlConfiguration();

    public ConfigManager(VSelector vSelector, String name){
        this.file = new File(vSelector.getDataFolder(), name);

        if(!file.exists())
            vSelector.saveResource(name, false);
        reload();
    }

    public Configuration getConfig() {
        return config;
    }

    public void reload(){
        try {
            config.load(file);
        } catch (IOException e) {
            // Failures are only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    public void save(){
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
