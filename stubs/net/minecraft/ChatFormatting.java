// Stand-in for the game's ChatFormatting: the colours and styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    RED, AQUA, YELLOW, GOLD, DARK_PURPLE, DARK_RED, LIGHT_PURPLE, GREEN, DARK_BLUE, WHITE, GRAY, BOLD, ITALIC
}
