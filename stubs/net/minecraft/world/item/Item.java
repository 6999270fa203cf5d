// Stand-in for Minecraft 1.21.11's items: an id and the default components of its stacks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public class Item {
    private static final Map<String, Item> BY_ID = new HashMap<>();
    private final String id;
    final Map<DataComponentType<?>, Object> components;

    public Item(String id, Map<DataComponentType<?>, Object> components) {
        this.id = id;
        this.components = components;
        BY_ID.put(id, this);
    }

    public static Item byId(String id) {
        return BY_ID.get(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
