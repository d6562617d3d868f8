package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.*;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for Bukkit's JavaPlugin; the server calls init before onEnable. */
public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private ConfigurationSection description;
    private YamlConfiguration config;

    public final void init(File dataFolder, ConfigurationSection description) {
        this.dataFolder = dataFolder;
        this.description = description;
    }

    public void onEnable() {}
    public File getDataFolder() { return dataFolder; }

    public Configuration getConfig() {
        // Jar defaults from config.yml are not applied, unlike Bukkit.
        if (config == null) {
            config = new YamlConfiguration();
            try {
                config.load(new File(dataFolder, "config.yml"));
            } catch (IOException e) {
                // no config.yml: an empty one
            }
        }
        return config;
    }

    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        file.getParentFile().mkdirs();
        // A missing resource throws NullPointerException here, where Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = Objects.requireNonNull(getClass().getResourceAsStream("/" + name), name)) {
            // Bukkit also logs a warning when skipping an existing file.
            if (replace || !file.exists())
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        ConfigurationSection command = description.getConfigurationSection("commands." + name);
        return command == null ? null : commands.computeIfAbsent(name, n -> new Command(n, command.getString("usage")));
    }
}
