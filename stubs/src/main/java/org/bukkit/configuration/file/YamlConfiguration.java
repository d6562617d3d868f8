package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.*;

/** Stand-in for Bukkit's YamlConfiguration: SnakeYAML reads and writes the file. */
public class YamlConfiguration extends Configuration {

    public void load(Reader reader) throws IOException {
        try (reader) {
            Map<String, Object> loaded = new Yaml().load(reader);
            map.clear();
            if (loaded != null)
                map.putAll(loaded);
        }
    }

    public void load(File file) throws IOException { load(new FileReader(file, java.nio.charset.StandardCharsets.UTF_8)); }

    /**
     * Missing parent folders are not created here, unlike Bukkit, whose save makes them first.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
