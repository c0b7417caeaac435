/*
 * Read-only /magic info command. With no argument it lists every school with its description; with
 * a school name it prints that school's description and spell list from SchoolInfo.ALL. It reads
 * and writes no player data.
 */
package com.example.magicschoolchoice;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class SchoolInfoCommand {

    /**
     * Sets both the suggestion list and the listing order; each entry must be a key of
     * SchoolInfo.ALL.
     */
    private static final List<String> SCHOOLS = List.of(
            "fire", "ice", "lightning", "holy", "ender", "blood", "evocation", "nature", "eldritch"
    );

    /**
     * "info" on its own runs listAll; followed by a school word it runs showOne.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("magic")
                .then(Commands.literal("info")
                        .executes(SchoolInfoCommand::listAll)
                        .then(Commands.argument("school", StringArgumentType.word())
                                .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(SCHOOLS, builder))
                                .executes(SchoolInfoCommand::showOne)))
        );
    }

    private static int listAll(CommandContext<CommandSourceStack> ctx) {
        ctx.getSource().sendSuccess(() -> Component.literal("=== Escuelas de magia ===")
                .withStyle(ChatFormatting.BOLD), false);
        // Iterates this list rather than the map, so schools always appear in the same order.
        for (String school : SCHOOLS) {
            SchoolInfo info = SchoolInfo.ALL.get(school);
            // Captures school and info per iteration; requires the name to exist in ALL, since
            // info is used without a null check.
            ctx.getSource().sendSuccess(() -> SchoolStyle.name(school)
                    .append(Component.literal(" - " + info.description()).withStyle(ChatFormatting.GRAY)), false);
        }
        ctx.getSource().sendSuccess(() -> Component.literal(
                "Usa /magic info <escuela> para ver los hechizos de cada una.")
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
        return 1;
    }

    private static int showOne(CommandContext<CommandSourceStack> ctx) {
        // Lowercased so input typed in any case still matches the map keys; here the name is
        // checked against ALL rather than the list.
        String school = StringArgumentType.getString(ctx, "school").toLowerCase();
        SchoolInfo info = SchoolInfo.ALL.get(school);
        if (info == null) {
            ctx.getSource().sendFailure(Component.literal(
                    "Escuela invalida. Opciones: " + String.join(", ", SCHOOLS)));
            return 0;
        }
        ctx.getSource().sendSuccess(() -> SchoolStyle.name(school), false);
        ctx.getSource().sendSuccess(() -> Component.literal(info.description())
                .withStyle(ChatFormatting.GRAY), false);
        ctx.getSource().sendSuccess(() -> Component.literal(
                "Hechizos: " + String.join(", ", info.exampleSpells()))
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
        return 1;
    }
}
