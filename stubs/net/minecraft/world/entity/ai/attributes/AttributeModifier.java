// Stand-in for Minecraft 1.21.11's attribute modifiers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount) {
}
