// Stand-in for Minecraft 1.21.11's enchantments that the mod's rules name.
package net.minecraft.world.item.enchantment;

import java.util.EnumSet;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
    /**
     * Minecraft's constants are registry keys, not holders.
     */
    public static final Holder<Enchantment> MENDING = Holder.direct(new Enchantment(
            EnchantmentEffectComponents.REPAIR_WITH_XP::equals, EnumSet.allOf(EquipmentSlot.class)));
    public static final Holder<Enchantment> VANISHING_CURSE = Holder.direct(new Enchantment(
            EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP::equals, EnumSet.allOf(EquipmentSlot.class)));

    private Enchantments() {
    }
}
