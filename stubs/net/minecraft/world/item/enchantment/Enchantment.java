// Stand-in for Minecraft 1.21.11's enchantments: their effects and the slots they work in.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.entity.EquipmentSlot;

public record Enchantment(DataComponentMap effects, Set<EquipmentSlot> slots) {
    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
