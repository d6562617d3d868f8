package org.bukkit.configuration;

import java.util.*;

/** Stand-in for Bukkit's ConfigurationSection: nested maps, by dot-separated paths. */
@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<>();

    private Object get(String path) {
        Object o = map;
        for (String key : path.split("\\."))
            o = o instanceof Map<?, ?> m ? m.get(key) : null;
        return o;
    }

    /**
     * deep is ignored and only this level's keys come back, unlike Bukkit, where true also lists
     * nested paths such as a.b.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        if (!(get(path) instanceof Map<?, ?> m))
            return null;
        ConfigurationSection section = new ConfigurationSection();
        section.map = (Map<String, Object>) m;
        return section;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = map;
        for (int i = 0; i < keys.length - 1; i++)
            m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        m.put(keys[keys.length - 1], value);
    }
}
