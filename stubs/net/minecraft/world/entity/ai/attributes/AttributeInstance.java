// Stand-in for Minecraft 1.21.11's attribute values of an entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;

public class AttributeInstance {
    private final Set<AttributeModifier> modifiers = new HashSet<>();

    public void removeModifier(AttributeModifier modifier) {
        modifiers.remove(modifier);
    }
}
