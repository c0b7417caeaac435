/*
 * Shared chat styling helpers: school names get a per-school colour in bold, and fixed colours
 * mark emphasis and command text in the choose and info messages.
 */
package com.example.magicschoolchoice;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class SchoolStyle {

    private static final Map<String, ChatFormatting> COLORS = Map.ofEntries(
            Map.entry("fire", ChatFormatting.RED),
            Map.entry("ice", ChatFormatting.AQUA),
            Map.entry("lightning", ChatFormatting.YELLOW),
            Map.entry("holy", ChatFormatting.GOLD),
            Map.entry("ender", ChatFormatting.DARK_PURPLE),
            Map.entry("blood", ChatFormatting.DARK_RED),
            Map.entry("evocation", ChatFormatting.LIGHT_PURPLE),
            Map.entry("nature", ChatFormatting.GREEN),
            Map.entry("eldritch", ChatFormatting.DARK_BLUE)
    );

    public static ChatFormatting colorOf(String school) {
        // Names not in the table fall back to white.
        return COLORS.getOrDefault(school, ChatFormatting.WHITE);
    }

    /**
     * Example: "fire" becomes a bold red "Fire". Each call returns a fresh mutable component, so
     * callers can append to it.
     */
    public static MutableComponent name(String school) {
        return Component.literal(capitalize(school))
                .withStyle(colorOf(school), ChatFormatting.BOLD);
    }

    public static MutableComponent emphasis(String text) {
        return Component.literal(text).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD);
    }

    public static MutableComponent command(String text) {
        return Component.literal(text).withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD);
    }

    private static String capitalize(String s) {
        // The empty check keeps charAt(0) from throwing on an empty name.
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
