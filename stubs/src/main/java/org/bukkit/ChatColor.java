// Stand-in for the Bukkit server API.
package org.bukkit;

/**
 * Unlike Bukkit's ChatColor, this stub has only these sixteen constants; BLACK, DARK_BLUE, ITALIC,
 * UNDERLINE, STRIKETHROUGH and MAGIC are absent.
 */
public enum ChatColor {
    AQUA('b'), BLUE('9'), DARK_AQUA('3'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_PURPLE('5'), DARK_RED('4'), GOLD('6'),
    GRAY('7'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'), YELLOW('e'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
