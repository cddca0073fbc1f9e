package lp.elimlive.listeners;

import java.io.File;

import lp.elimlive.LivePhantoms;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder, written from the bundled copy when it is missing.
 */
public class phantomsconfig {
    private String path;
    private LivePhantoms plugin;
    private FileConfiguration config;

    public phantomsconfig(String fileName, String folderName, LivePhantoms plugin) {
        this.plugin = plugin;
        this.path = folderName == null ? fileName : folderName + "/" + fileName;
    }

    public void registerConfig() {
        // Leaves a file that is already there untouched.
        plugin.saveResource(path, false);
        reloadConfig();
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), path));
    }
}
