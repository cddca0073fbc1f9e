/*
 * Turns '&' colour codes into Bukkit chat colour codes.
 */
package lp.elimlive.utils;

import org.bukkit.ChatColor;

public class messages {
    public static String getColoredMessage(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
