// Stands in for the game's server: loads the mod, registers the other spell mod's school
// attributes, gives one player an instance of each, and runs the commands typed on standard input.
package standin;

import com.example.magicschoolchoice.MagicSchoolChoice;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Server {

    public static final List<Holder<Attribute>> SCHOOL_ATTRIBUTES = new ArrayList<>();

    /** Does the host's part, once a run, and gives the dispatcher with the mod's commands. */
    public static CommandDispatcher<CommandSourceStack> start() {
        IEventBus modBus = BusBuilder.builder().build();
        new MagicSchoolChoice(modBus);
        // This RegisterEvent carries no registry, unlike the loader's, which is posted once for
        // each registry.
        modBus.post(new RegisterEvent());
        for (String school : List.of("fire", "ice", "lightning", "holy", "ender", "blood", "evocation", "nature", "eldritch")) {
            SCHOOL_ATTRIBUTES.add(Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.fromNamespaceAndPath(
                    "ironsattributes", "irons_spellbooks_" + school + "_school_unlocked"), new Attribute()));
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    public static void main(String[] args) throws IOException {
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        BiConsumer<Component, Boolean> print = (message, failed) ->
                System.out.println((failed ? "[failure] " : "") + message.getString());
        // Every slash line runs as this one player, whereas the game's server keeps one per
        // connected client; each school attribute here starts at a base value of 0.
        CommandSourceStack player = new CommandSourceStack(new ServerPlayer(SCHOOL_ATTRIBUTES), print);
        CommandSourceStack console = new CommandSourceStack(null, print);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            boolean chat = line.startsWith("/");
            try {
                dispatcher.execute(chat ? line.substring(1) : line, chat ? player : console);
            } catch (CommandSyntaxException e) {
                print.accept(Component.literal(e.getMessage()), true);
            }
        }
    }
}
