/*
 * Lets a player pick a magic school in two steps, /magic choose then /magic confirm, or drop the
 * pick with /magic cancel. requestChoice checks the name and the remaining choice budget, then
 * stores the pick as the player's pending school. confirmChoice reads that pending value, sets the
 * chosen school's unlock attribute to 1 and every other school's to 0, then raises the used
 * counter and records the current school. Pending, current and used live in player data
 * attachments, so choose must run before confirm.
 */
package com.example.magicschoolchoice;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class SchoolChooseCommand {

    private static final String ATTRIB_NAMESPACE = "ironsattributes";
    // El cambio inicial + exactamente 1 cambio extra.
    private static final int MAX_CHOICES = 2;

    /**
     * Lowercase school names; each is both a valid argument and the middle of an unlock attribute
     * path, and confirm loops over all of them to switch off the unchosen ones.
     */
    private static final List<String> SCHOOLS = List.of(
            "fire", "ice", "lightning", "holy", "ender", "blood", "evocation", "nature", "eldritch"
    );

    /**
     * Registers three subcommands under the /magic literal; Brigadier merges this tree with the
     * /magic info branch that SchoolInfoCommand registers under the same literal.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("magic")
                .then(Commands.literal("choose")
                        .then(Commands.argument("school", StringArgumentType.word())
                                .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(SCHOOLS, builder))
                                .executes(SchoolChooseCommand::requestChoice)))
                .then(Commands.literal("confirm").executes(SchoolChooseCommand::confirmChoice))
                .then(Commands.literal("cancel").executes(SchoolChooseCommand::cancelChoice))
        );
    }

    /**
     * Returns 0 after sending a failure for a bad name or a spent budget; otherwise stores the
     * pending pick and returns 1. Calling it again before confirming just overwrites the pending
     * school.
     */
    private static int requestChoice(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        // Lowercased so that, for example, "Fire" matches the list and later the attribute path.
        String chosen = StringArgumentType.getString(ctx, "school").toLowerCase();

        if (!SCHOOLS.contains(chosen)) {
            ctx.getSource().sendFailure(Component.literal(
                    "Escuela invalida. Opciones: " + String.join(", ", SCHOOLS)));
            return 0;
        }

        int used = player.getData(PlayerSchoolChoiceData.CHOICES_USED);
        // Example: after confirming fire and then ice, used is 2, so any further choose stops
        // here.
        if (used >= MAX_CHOICES) {
            ctx.getSource().sendFailure(Component.literal(
                    "Ya usaste tu unico cambio de escuela. No podes elegir otra."));
            return 0;
        }

        // Only stored here; no attribute changes until confirm.
        player.setData(PlayerSchoolChoiceData.PENDING_SCHOOL, chosen);
        String current = player.getData(PlayerSchoolChoiceData.CURRENT_SCHOOL);

        MutableComponent mensaje = Component.literal("");
        // A used count of 0 means no school has been confirmed yet, so the message leaves out the
        // current school.
        if (used == 0) {
            mensaje.append(Component.literal("Vas a elegir "))
                    .append(SchoolStyle.name(chosen))
                    .append(Component.literal(" (tu eleccion inicial). "));
        } else {
            mensaje.append(Component.literal("Vas a cambiar de "))
                    .append(SchoolStyle.name(current))
                    .append(Component.literal(" a "))
                    .append(SchoolStyle.name(chosen))
                    .append(Component.literal(". "))
                    .append(SchoolStyle.emphasis("Este es tu UNICO cambio permitido. "));
        }
        mensaje.append(Component.literal("Escribi "))
                .append(SchoolStyle.command("/magic confirm"))
                .append(Component.literal(" para confirmar, o "))
                .append(Component.literal("/magic cancel").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
                .append(Component.literal(" para cancelar."));

        // false sends the message only to this player instead of also broadcasting it to
        // operators.
        ctx.getSource().sendSuccess(() -> mensaje, false);
        return 1;
    }

    /**
     * Fails when nothing is pending; otherwise applies the school's attributes first, then updates
     * the used count, pending and current.
     */
    private static int confirmChoice(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        String pending = player.getData(PlayerSchoolChoiceData.PENDING_SCHOOL);
        if (pending.isEmpty()) {
            ctx.getSource().sendFailure(Component.literal(
                    "No tenes ningun cambio pendiente. Usa /magic choose <escuela> primero."));
            return 0;
        }

        // Encender el atributo de la escuela elegida y apagar el resto
        for (String school : SCHOOLS) {
            // For fire this builds ironsattributes:irons_spellbooks_fire_school_unlocked.
            ResourceLocation attribId = ResourceLocation.fromNamespaceAndPath(
                    ATTRIB_NAMESPACE, "irons_spellbooks_" + school + "_school_unlocked");
            // A school whose attribute isn't registered, or that the player has no instance of, is
            // skipped without error, and the choice still counts below.
            BuiltInRegistries.ATTRIBUTE.getHolder(attribId).ifPresent(attrHolder -> {
                AttributeInstance instance = player.getAttribute(attrHolder);
                if (instance != null) {
                    instance.setBaseValue(school.equals(pending) ? 1.0 : 0.0);
                }
            });
        }

        int used = player.getData(PlayerSchoolChoiceData.CHOICES_USED);
        player.setData(PlayerSchoolChoiceData.CHOICES_USED, used + 1);
        // Clearing pending makes a repeated confirm stop at the empty check instead of spending
        // another choice.
        player.setData(PlayerSchoolChoiceData.PENDING_SCHOOL, "");
        player.setData(PlayerSchoolChoiceData.CURRENT_SCHOOL, pending);

        // Trace: the first confirm reads used 0, so restantes is 2 - 1 = 1, shown gray; the second
        // reads 1 and gives 0, shown red.
        int restantes = MAX_CHOICES - (used + 1);
        ctx.getSource().sendSuccess(() -> Component.literal("Confirmado. Tu escuela ahora es: ")
                .append(SchoolStyle.name(pending))
                .append(Component.literal(". Cambios restantes: " + restantes)
                        .withStyle(restantes == 0 ? ChatFormatting.RED : ChatFormatting.GRAY)), false);
        return 1;
    }

    /**
     * Clears the pending pick even when none exists and always reports success; the used count and
     * current school are untouched.
     */
    private static int cancelChoice(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        player.setData(PlayerSchoolChoiceData.PENDING_SCHOOL, "");
        ctx.getSource().sendSuccess(() -> Component.literal("Cambio cancelado.")
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
        return 1;
    }
}
