// Stand-in for the Bukkit server API: a YAML map read by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        return value;
    }

    /** Only top-level keys. */
    public void set(String path, Object value) {
        map.put(path, value);
    }

    /**
     * The deep flag is ignored: only top-level keys come back, where Bukkit with true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? (List<String>) list : new ArrayList<>();
    }

    public List<Map<?, ?>> getMapList(String path) {
        return get(path) instanceof List<?> list ? (List<Map<?, ?>>) list : new ArrayList<>();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
    }
}
