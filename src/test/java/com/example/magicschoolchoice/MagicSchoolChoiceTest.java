/*
 * Drives the mod's /magic commands end to end: Server.start loads the mod once and returns a
 * dispatcher holding its commands, and each test types lines into it as a player or, with a null
 * player, as the console. Replies are captured through the source's receiver, and state is read
 * back from the player's attachments and school attributes.
 */
package com.example.magicschoolchoice;

import static com.example.magicschoolchoice.PlayerSchoolChoiceData.CHOICES_USED;
import static com.example.magicschoolchoice.PlayerSchoolChoiceData.CURRENT_SCHOOL;
import static com.example.magicschoolchoice.PlayerSchoolChoiceData.PENDING_SCHOOL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Server;

class MagicSchoolChoiceTest {

    /**
     * The order matters: the info list and the suggestions are expected in exactly this order, and
     * it matches the attribute order Server.start registers, so subList(1, 9) leaves out fire.
     */
    private static final List<String> SCHOOLS =
            List.of("fire", "ice", "lightning", "holy", "ender", "blood", "evocation", "nature", "eldritch");
    /**
     * Starts with "!" because run marks each failure message that way.
     */
    private static final String INVALID = "!Escuela invalida. Opciones: " + String.join(", ", SCHOOLS);
    /**
     * Static and filled once in start, so every test shares one dispatcher and one set of
     * registered commands.
     */
    private static CommandDispatcher<CommandSourceStack> dispatcher;

    /** The last run's messages as text, a failure marked with "!". */
    private final List<String> messages = new ArrayList<>();
    /**
     * JUnit's default lifecycle builds a new instance per test, after start has filled
     * SCHOOL_ATTRIBUTES, so each test gets a player with all nine school attributes and
     * attachments at their defaults (0 and empty strings).
     */
    private final ServerPlayer player = new ServerPlayer(Server.SCHOOL_ATTRIBUTES);

    @BeforeAll
    static void start() {
        // Called once per class because each call appends nine more holders to SCHOOL_ATTRIBUTES.
        dispatcher = Server.start();
    }

    private int run(ServerPlayer as, String line) throws CommandSyntaxException {
        // Cleared first so assertions see only this run's replies; a null player makes the source
        // act as the console.
        messages.clear();
        return dispatcher.execute(line, new CommandSourceStack(as,
                (message, failed) -> messages.add((failed ? "!" : "") + message.getString())));
    }

    @Test
    void chooseRecordsPendingAndSpendsNothing() throws CommandSyntaxException {
        // Upper-case input is accepted, and the pending school is stored in lower case as "fire".
        assertEquals(1, run(player, "magic choose FIRE"));
        // Only the first 40 characters are compared, so the rest of the reply is not checked.
        assertEquals("Vas a elegir Fire (tu eleccion inicial).", messages.get(0).substring(0, 40));
        assertEquals("fire", player.getData(PENDING_SCHOOL));
        // Choosing alone spends nothing; only confirm counts.
        assertEquals(0, player.getData(CHOICES_USED));

        // An unknown school fails with result 0 and a failure message rather than an exception.
        assertEquals(0, run(player, "magic choose agua"));
        assertEquals(List.of(INVALID), messages);
    }

    @Test
    void chooseNamesTheChangeAndIsRefusedAfterTwoConfirms() throws CommandSyntaxException {
        run(player, "magic choose fire");
        // This first confirm sets the initial school; the second one below is the single allowed
        // change, which leaves 0.
        run(player, "magic confirm");
        run(player, "magic choose ice");
        assertEquals("Vas a cambiar de Fire a Ice.", messages.get(0).substring(0, 28));
        run(player, "magic confirm");
        assertEquals(List.of("Confirmado. Tu escuela ahora es: Ice. Cambios restantes: 0"), messages);

        // With both used, a third choice is refused and, as the next check shows, nothing is left
        // pending.
        assertEquals(0, run(player, "magic choose holy"));
        assertEquals(List.of("!Ya usaste tu unico cambio de escuela. No podes elegir otra."), messages);
        assertEquals("", player.getData(PENDING_SCHOOL));
    }

    @Test
    void confirmUnlocksOnlyTheChosenSchoolSkippingOneThePlayerLacks() throws CommandSyntaxException {
        // The eight holders after fire, so this player has no fire attribute and getAttribute
        // gives null for it.
        ServerPlayer withoutFire = new ServerPlayer(Server.SCHOOL_ATTRIBUTES.subList(1, 9));
        // Confirm with nothing pending fails with 0 before any choice.
        assertEquals(0, run(withoutFire, "magic confirm"));
        run(withoutFire, "magic choose ice");
        assertEquals(1, run(withoutFire, "magic confirm"));
        assertEquals(List.of("Confirmado. Tu escuela ahora es: Ice. Cambios restantes: 1"), messages);
        // Ice is set to 1.0 and the other seven read 0.0; since an untouched instance also reads
        // 0.0, this shows no other school was set to a non-zero value.
        assertEquals(List.of(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), Server.SCHOOL_ATTRIBUTES.subList(1, 9).stream()
                .map(a -> withoutFire.getAttribute(a).getBaseValue()).toList());
        assertEquals("ice", withoutFire.getData(CURRENT_SCHOOL));
        assertEquals("", withoutFire.getData(PENDING_SCHOOL));

        // A second confirm with nothing pending fails and, per the check below, spends nothing
        // more.
        assertEquals(0, run(withoutFire, "magic confirm"));
        assertEquals(List.of("!No tenes ningun cambio pendiente. Usa /magic choose <escuela> primero."), messages);
        assertEquals(1, withoutFire.getData(CHOICES_USED));
    }

    @Test
    void cancelClearsThePendingSchoolAndSpendsNothing() throws CommandSyntaxException {
        run(player, "magic choose holy");
        // Cancel clears the pending school, so the confirm that follows has nothing to apply.
        assertEquals(1, run(player, "magic cancel"));
        assertEquals(List.of("Cambio cancelado."), messages);
        assertEquals(0, run(player, "magic confirm"));
        assertEquals(0, player.getData(CHOICES_USED));
    }

    @Test
    void infoListsEverySchoolInOrderFromTheConsole() throws CommandSyntaxException {
        // Info works from the console, which has no player.
        assertEquals(1, run(null, "magic info"));
        // Eleven lines: a header, the nine schools at indexes 1 to 9 in SCHOOLS order, and a
        // closing hint.
        assertEquals(11, messages.size());
        assertEquals("=== Escuelas de magia ===", messages.get(0));
        assertEquals("Fire - " + SchoolInfo.ALL.get("fire").description(), messages.get(1));
        assertEquals("Eldritch - " + SchoolInfo.ALL.get("eldritch").description(), messages.get(9));
        assertEquals("Usa /magic info <escuela> para ver los hechizos de cada una.", messages.get(10));
    }

    @Test
    void infoOfOneSchoolShowsItsSpellsAndColour() throws CommandSyntaxException {
        // The school name is matched regardless of case and gives three lines: name, description
        // and spells.
        assertEquals(1, run(null, "magic info Ice"));
        assertEquals(List.of("Ice", SchoolInfo.ALL.get("ice").description(),
                "Hechizos: " + String.join(", ", SchoolInfo.ALL.get("ice").exampleSpells())), messages);
        assertEquals(Set.of(ChatFormatting.AQUA, ChatFormatting.BOLD), SchoolStyle.name("ice").getStyle());
        // An unknown name still gets a style, white and bold.
        assertEquals(Set.of(ChatFormatting.WHITE, ChatFormatting.BOLD), SchoolStyle.name("agua").getStyle());

        assertEquals(0, run(null, "magic info agua"));
        assertEquals(List.of(INVALID), messages);
    }

    @Test
    void schoolNamesAreSuggestedByWhatWasTyped() throws CommandSyntaxException {
        // The upper-case "E" still matches because suggestions ignore case; the order follows
        // SCHOOLS.
        assertEquals(List.of("ender", "evocation", "eldritch"),
                dispatcher.getCompletionSuggestions("magic choose E", null).join().list());
        // The trailing space leaves an empty last word, which every name starts with, so all nine
        // are offered.
        assertEquals(SCHOOLS, dispatcher.getCompletionSuggestions("magic info ", null).join().list());
    }

    @Test
    void choosingNeedsAPlayer() {
        for (String line : List.of("magic choose fire", "magic confirm", "magic cancel")) {
            // These three need a player, so a console run throws from getPlayerOrException instead
            // of replying with a failure.
            assertEquals("A player is required to run this command here",
                    assertThrows(CommandSyntaxException.class, () -> run(null, line)).getMessage());
        }
    }
}
