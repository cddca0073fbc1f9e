package lp.elimlive;

import lp.elimlive.commands.lips;
import lp.elimlive.listeners.PhantomsListener;
import lp.elimlive.listeners.phantomsconfigmanager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class LivePhantoms extends JavaPlugin {

    /**
     * Chat prefix that holds raw '&' colour codes; every caller passes it through
     * translateAlternateColorCodes before sending.
     */
    public static String prefix = "&8[&a\ud83c\udf34&7 &7&9LivePhantoms&8]";
    private String version = getDescription().getVersion();
    public static LivePhantoms instance;
    private boolean phantomSpawnEnabled = true;
    public boolean phantomKidnappingEnabled = true;

    private phantomsconfigmanager phantomsConfigmanager;

    @Override
    public void onEnable() {
        registerCommands();
        registerEvents();
        // Writes the bundled config.yml to the data folder only if it is not already there, before
        // the config manager reads it.
        saveDefaultConfig();
        this.phantomsConfigmanager = new phantomsconfigmanager(this);

        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&f=------------------------------------------------------------="));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&b Enabled Correctly. Yo!"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"                 &9\u00bb &9Version: " + this.version));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&f=------------------------------------------------------------="));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&f=------------------------------------------------------------="));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&b disabled correctly. GoodBye!"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"                 &9\u00bb &9Version: " + this.version));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&f=------------------------------------------------------------="));
    }

    public void registerEvents (){
        getServer().getPluginManager().registerEvents(new PhantomsListener(this),this);
    }

    public void registerCommands(){
        // The command must be declared in the plugin description, or getCommand returns null here
        // and enabling fails.
        getCommand("livephantoms").setExecutor(new lips(this));
    }

    public phantomsconfigmanager getphantomsConfigmanager() {
        return phantomsConfigmanager;
    }
}
