/*
 * Handles /livephantoms, which is for players only. The first argument picks "reload", "get" or
 * "help", compared without regard to case. The handler always returns true, so Bukkit never prints
 * the usage text. That means no arguments, or an unknown subcommand, gives the player no reply at
 * all. The reload and get paths work through the plugin instance passed to the constructor.
 */
package lp.elimlive.commands;

import lp.elimlive.LivePhantoms;
import lp.elimlive.utils.messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class lips implements CommandExecutor {
    private LivePhantoms plugin;

    public lips(LivePhantoms plugin) {
        this.plugin = plugin;
    }

    /**
     * Leaves plugin null; only help can run without it, since reload and get dereference it.
     */
    public lips() {
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        //checks if is a player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', LivePhantoms.prefix + " &cYou can't use this command here"));
            return true;
        }

        //subcommand dispatch
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase("reload")) {
                plugin.getphantomsConfigmanager().reloadConfig();
                subCommandReload(sender);
            } else if (args[0].equalsIgnoreCase("get")) {
                subCommandGet(sender, args);
            } else if (args[0].equalsIgnoreCase("help")) {
                subCommandHelp(sender);
            }

        }
        return true;
    }

    public void subCommandHelp(CommandSender sender) {
        sender.sendMessage(messages.getColoredMessage("&f=--------------&f[&a\ud83c\udf34&7 &7&9LivePhantoms&f]&f--------------="));
        sender.sendMessage(messages.getColoredMessage("&f- /livephantoms help - Show this message"));
        sender.sendMessage(messages.getColoredMessage("&f- /livephantoms get <version/author> "));
        sender.sendMessage(messages.getColoredMessage("&f- /livephantoms reload - reloads the config.yml"));
        sender.sendMessage(messages.getColoredMessage("&f"));
        sender.sendMessage(messages.getColoredMessage("&f- ALIASE: /lips"));
        sender.sendMessage(messages.getColoredMessage("&f=--------------&f[&a\ud83c\udf34&7 &7&9LivePhantoms&f]&f--------------="));
    }
    public void subCommandGet(CommandSender sender, String[] args) {
        // A bare "/livephantoms get" has only one argument, so args[1] would be out of bounds;
        // show usage and stop instead.
        if (args.length == 1) {
            sender.sendMessage(messages.getColoredMessage(LivePhantoms.prefix + " &c Use /livephantoms get <version/author>"));
            return;
        }
        if (args[1].equalsIgnoreCase("author")) {
            // getAuthors returns a list, so it prints in list form, such as "[Name]", or "[]" if
            // no author is declared.
            sender.sendMessage(messages.getColoredMessage(LivePhantoms.prefix + " &aAutor: " + plugin.getDescription().getAuthors()));
        } else if (args[1].equalsIgnoreCase("version")) {
            sender.sendMessage(messages.getColoredMessage(LivePhantoms.prefix + " &aVersion: " + plugin.getDescription().getVersion()));
        } else {
            // Any other word, such as "/livephantoms get foo", falls through to the same usage
            // text as the missing-argument case.
            sender.sendMessage(messages.getColoredMessage(LivePhantoms.prefix + " &c Use /livephantoms get <version/author>"));
        }
    }
    public void subCommandReload(CommandSender sender) {
        // Rereads config.yml through the manager, so later spawns and attacks use the new values.
        plugin.getphantomsConfigmanager().reloadConfig();
        sender.sendMessage(messages.getColoredMessage(LivePhantoms.prefix + " &aplugin reloaded correctly."));
    }
}
