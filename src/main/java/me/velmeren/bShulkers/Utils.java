/*
 * Static helpers: cc turns &-prefixed codes into Minecraft color codes, and f parses a string into
 * a Float.
 */
package me.velmeren.bShulkers;

import org.bukkit.ChatColor;

public class Utils {
    public static String cc(final String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static Float f(String n) {
        return Float.valueOf(n);
    }

    /**
     * Replaces {0} with the first arg, {1} with the second, and so on; for example, ("{0}/{1}",
     * "a", "b") gives "a/b".
     */
    public static String parseArgs(String string, String... args) {
        Integer i = 0;
        for (String arg : args) {
            string = string.replace("{" + i + "}", arg);
            i++;
        }
        return string;
    }
}
