/*
 * Mod entry point: the constructor registers the player data attachment types on the mod bus and
 * hooks both command trees into server command registration.
 */
package com.example.magicschoolchoice;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(MagicSchoolChoice.MODID)
public class MagicSchoolChoice {
    public static final String MODID = "magic_school_choice";

    public MagicSchoolChoice(IEventBus modEventBus) {
        PlayerSchoolChoiceData.ATTACHMENT_TYPES.register(modEventBus);

        // Fires on each command registration, adding both trees to every new dispatcher.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> {
            SchoolChooseCommand.register(event.getDispatcher());
            SchoolInfoCommand.register(event.getDispatcher());
        });
    }
}
