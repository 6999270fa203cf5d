// Stand-in for NeoForge's deferred registers: entries register when the mod bus fires RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return () -> {
            T value = registry.getValue(id);
            if (value == null) throw new NullPointerException("Registry object not present: " + id);
            return (I) value;
        };
    }

    public void register(IEventBus modBus) {
        // Registers all entries on every RegisterEvent; NeoForge registers them only for the event
        // of this register's own registry.
        modBus.addListener(RegisterEvent.class, event -> entries.forEach((id, factory) -> registry.register(id, factory.get())));
    }
}
