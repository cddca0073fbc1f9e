// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
    protected Object root;

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    /**
     * Missing values never fall back to defaults here, unlike Bukkit.
     */
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }
}
