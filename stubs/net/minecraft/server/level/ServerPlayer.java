// Stand-in for the game's ServerPlayer: its attached data and the attributes it was given.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.neoforged.neoforge.attachment.AttachmentType;

public class ServerPlayer {

    private final Map<AttachmentType<?>, Object> data = new HashMap<>();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();

    public ServerPlayer(Collection<Holder<Attribute>> attributes) {
        attributes.forEach(attribute -> this.attributes.put(attribute, new AttributeInstance()));
    }

    /** The type's default until set. */
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) data.computeIfAbsent(type.get(), key -> key.defaultValue().get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        return (T) data.put(type.get(), value);
    }

    /** Null where the player lacks the attribute. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }
}
