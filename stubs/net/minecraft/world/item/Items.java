// Stand-in for Minecraft 1.21.11's items that the mod and its examples use.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;

import static net.minecraft.core.component.DataComponents.EQUIPPABLE;
import static net.minecraft.core.component.DataComponents.GLIDER;
import static net.minecraft.core.component.DataComponents.MAX_DAMAGE;
import static net.minecraft.core.component.DataComponents.MAX_STACK_SIZE;

public final class Items {
    public static final Item ELYTRA = new Item("elytra", Map.<DataComponentType<?>, Object>of(
            GLIDER, true, MAX_DAMAGE, 432, MAX_STACK_SIZE, 1, EQUIPPABLE, EquipmentSlot.CHEST));
    public static final Item DIAMOND_CHESTPLATE = new Item("diamond_chestplate", Map.<DataComponentType<?>, Object>of(
            MAX_DAMAGE, 528, MAX_STACK_SIZE, 1, EQUIPPABLE, EquipmentSlot.CHEST));
    /**
     * Holds no components; Minecraft gives every item defaults such as a stack size of 64.
     */
    public static final Item DIAMOND = new Item("diamond", Map.of());

    private Items() {
    }
}
