// Stand-in for the game's CommandSourceStack: who runs a command (a player, or the console with
// none) and where its messages go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {

    private final ServerPlayer player;
    /** Takes each message and whether it reports a failure. */
    private final BiConsumer<Component, Boolean> receiver;

    public CommandSourceStack(ServerPlayer player, BiConsumer<Component, Boolean> receiver) {
        this.player = player;
        this.receiver = receiver;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        receiver.accept(message.get(), false);
    }

    public void sendFailure(Component message) {
        receiver.accept(message, true);
    }
}
