/*
 * Holds the phantom settings from config.yml in fields, which the listener reads on every event
 * instead of querying the file. Construction registers the file and loads it once. reloadConfig
 * rereads the file and then refreshes the fields. Keys sit under the "config." section; a missing
 * boolean key reads as false and a missing int key as 0.
 */
package lp.elimlive.listeners;

import lp.elimlive.LivePhantoms;

import org.bukkit.configuration.file.FileConfiguration;

public class phantomsconfigmanager {
    private phantomsconfig configFile;
    private LivePhantoms plugin;
    private boolean phantomSpawningEnabled;
    private int phantomSize;
    private boolean phantomKidnappingEnabled;

    public phantomsconfigmanager(LivePhantoms plugin) {
        this.plugin = plugin;
        this.configFile = new phantomsconfig("config.yml", null,plugin);
        this.configFile.registerConfig();
        loadConfig();
    }

    private int phantomHealth;
    private int phantomDamage;

    public void loadConfig() {
        FileConfiguration config = configFile.getConfig();
        phantomSpawningEnabled = config.getBoolean("config.phantom-spawn-enabled");
        phantomKidnappingEnabled = config.getBoolean("config.phantom-kidnapping");
        // Read as whole numbers, so a value such as 20.5 in the file does not come through as
        // 20.5.
        phantomHealth = config.getInt("config.phantom-health");
        phantomDamage = config.getInt("config.phantom-damage");
    }
    public void reloadConfig() {
        // The file must be reloaded before loadConfig, or the fields would just re-cache the old
        // values.
        configFile.reloadConfig();
        loadConfig();
    }

    public boolean phantomSpawningEnabled() {
        return phantomSpawningEnabled;
    }

    public boolean phantomKidnappingEnabled() {
        return phantomKidnappingEnabled;
    }

    public int getPhantomHealth() {
        return phantomHealth;
    }

    public int getPhantomDamage() {
        return phantomDamage;
    }
}
