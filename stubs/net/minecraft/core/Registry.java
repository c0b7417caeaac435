// Stand-in for the game's Registry: values by id, each with one holder.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final Map<ResourceLocation, Holder<T>> holders = new HashMap<>();

    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        Holder<T> holder = () -> value;
        // Overwrites a repeated id, where the game's registries reject duplicates.
        registry.holders.put(id, holder);
        return holder;
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(holders.get(id));
    }

    public T get(ResourceLocation id) {
        return getHolder(id).map(Holder::value).orElse(null);
    }
}
