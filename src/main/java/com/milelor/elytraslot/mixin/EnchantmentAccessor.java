package com.milelor.elytraslot.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * The equipment slots an enchantment applies in ({@code Enchantment#slots}).
 */
@Mixin(Enchantment.class)
public interface EnchantmentAccessor {

    /**
     * Read access to the enchantment's private slot array.
     */
    @Accessor("slots")
    EquipmentSlot[] elytraslot$getSlots();
}
