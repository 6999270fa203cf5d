// Stand-in for Minecraft 1.21.11's enchantment effect components.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;

public final class EnchantmentEffectComponents {
    /**
     * Minecraft's type here is a list of conditional effects, not a Float.
     */
    public static final DataComponentType<Float> REPAIR_WITH_XP = new DataComponentType<>("repair_with_xp");
    public static final DataComponentType<Boolean> PREVENT_EQUIPMENT_DROP = new DataComponentType<>("prevent_equipment_drop");

    private EnchantmentEffectComponents() {
    }
}
