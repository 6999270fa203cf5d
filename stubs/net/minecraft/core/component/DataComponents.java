// Stand-in for Minecraft 1.21.11's item components that the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<Boolean> GLIDER = new DataComponentType<>("glider");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    /** Here the slot that the item equips to. */
    public static final DataComponentType<EquipmentSlot> EQUIPPABLE = new DataComponentType<>("equippable");

    private DataComponents() {
    }
}
