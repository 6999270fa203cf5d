// Stand-in for Minecraft 1.21.11's registries: values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public T register(Identifier id, T value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("duplicate registration " + id);
        return value;
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }
}
