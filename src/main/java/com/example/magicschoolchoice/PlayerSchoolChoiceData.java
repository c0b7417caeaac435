package com.example.magicschoolchoice;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * A player's school state, kept on the player as data attachments.
 */
public class PlayerSchoolChoiceData {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MagicSchoolChoice.MODID);

    // Saved and kept on death, so neither a relog nor a death hands back the one allowed change.
    public static final Supplier<AttachmentType<Integer>> CHOICES_USED = ATTACHMENT_TYPES.register("choices_used",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    // An empty string means no school yet.
    public static final Supplier<AttachmentType<String>> CURRENT_SCHOOL = ATTACHMENT_TYPES.register("current_school",
            () -> AttachmentType.builder(() -> "").serialize(Codec.STRING).copyOnDeath().build());

    // An empty string means nothing is pending; not saved.
    public static final Supplier<AttachmentType<String>> PENDING_SCHOOL = ATTACHMENT_TYPES.register("pending_school",
            () -> AttachmentType.builder(() -> "").build());
}
