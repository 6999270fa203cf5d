/*
 * Injects into EnchantmentHelper.getRandomItemWith just before its random pick, appending the
 * player's slotted elytra to the local candidate list so XP-repair effects can choose it. Only the
 * REPAIR_WITH_XP lookup for players is affected, the caller's predicate must accept the stack, and
 * only enchantments carrying that effect and matching the chest slot add an entry.
 */
package com.milelor.elytraslot.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.milelor.elytraslot.ElytraSlotConstants;
import com.milelor.elytraslot.IElytraSlotPlayer;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin merges the static handler below into EnchantmentHelper; this class is never instantiated.
 */
@Mixin(EnchantmentHelper.class)
public class EnchantmentHelperMendingMixin {

    /**
     * Adds the elytra held in the elytraslot slot to the candidate list of
     * {@code getRandomItemWith} right before the random pick, so that
     * XP-repair enchantments on it can receive experience.
     *
     * <p>Only applies to {@link EnchantmentEffectComponents#REPAIR_WITH_XP}
     * and to enchantments that match {@link EquipmentSlot#CHEST}.
     */
    @Inject(
        method = "getRandomItemWith",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Util;getRandomSafe(Ljava/util/List;Lnet/minecraft/util/RandomSource;)Ljava/util/Optional;")
    )
    private static void elytraslot$includeSlottedElytra(
            DataComponentType<?> componentType,
            LivingEntity source,
            Predicate<ItemStack> predicate,
            CallbackInfoReturnable<Optional<EnchantedItemInUse>> cir,
            @Local List<EnchantedItemInUse> items
    ) {
        // Other component lookups leave the candidate list exactly as vanilla builds it.
        if (componentType != EnchantmentEffectComponents.REPAIR_WITH_XP) return;
        if (!(source instanceof Player player)) return;

        ItemStack elytra = ((IElytraSlotPlayer) player).elytraslot_getElytraStack();
        // The predicate vanilla applies to equipped items also filters the elytra, so a stack it
        // rejects is never added.
        if (!predicate.test(elytra)) return;

        // A stack without the enchantments component yields an empty set, so the loop adds nothing
        // and nothing is logged.
        ItemEnchantments enchantments = elytra.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        boolean added = false;
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            if (!enchantment.value().effects().has(componentType)) continue;
            if (!enchantment.value().matchingSlot(EquipmentSlot.CHEST)) continue;
            // Because the injection runs before getRandomSafe, this entry is in the list the pick
            // draws from.
            items.add(new EnchantedItemInUse(elytra, EquipmentSlot.CHEST, source));
            added = true;
        }
        if (added) {
            ElytraSlotConstants.LOGGER.info("[elytraslot] mending: slotted elytra entered XP-repair pool stack={}", elytra);
        }
    }
}
