// Stand-in for the loader's DeferredRegister: entries are created and registered when the mod bus
// posts RegisterEvent; each returned supplier then reads its entry from the registry.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name replaces the entry here; NeoForge throws on a duplicate registration.
        entries.put(id, supplier);
        // Gives null before RegisterEvent; NeoForge's DeferredHolder throws when read while
        // unbound.
        return () -> (I) registry.get(id);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class,
                event -> entries.forEach((id, supplier) -> Registry.registerForHolder(registry, id, supplier.get())));
    }
}
