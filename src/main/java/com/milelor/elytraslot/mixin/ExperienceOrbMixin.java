/*
 * Extends experience-orb mending to the elytra slot as a fallback. It runs before the vanilla
 * repair method and acts only when vanilla would find no damaged item with the XP-repair effect.
 * It then repairs the elytra slot's stack from the orb's XP and returns the unspent XP, which
 * cancels the vanilla method.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.platform.Services;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExperienceOrb.class)
public class ExperienceOrbMixin {

    /**
     * 让 {@code repairPlayerItems} 也能修复鞘翅栏中带 Mending 的鞘翅。
     *
     * <p>仅当原版找不到可修物品时才处理鞘翅槽；修复成功后取消原方法，
     * 返回值为剩余未消耗的 XP。</p>
     */
    @Inject(
            method = "repairPlayerItems",
            at = @At("HEAD"),
            cancellable = true
    )
    private void elytraslot$mendAccessoryElytra(ServerPlayer player, int value, CallbackInfoReturnable<Integer> cir) {
        // 若原版能找到可修物品，则不接管鞘翅槽，交由原版处理。
        Optional<EnchantedItemInUse> vanilla = EnchantmentHelper.getRandomItemWith(
                EnchantmentEffectComponents.REPAIR_WITH_XP, player, ItemStack::isDamaged);
        if (vanilla.isPresent()) {
            return; // 让原版处理，我们不取消
        }

        // 其他层无可修物品，转向鞘翅槽兜底。
        ItemStack elytra = Services.PLATFORM.getElytraSlot(player);
        // Each early return here sets no return value, so the vanilla method runs as usual.
        if (elytra.isEmpty() || !elytra.isDamaged()) return;
        if (!EnchantmentHelper.has(elytra, EnchantmentEffectComponents.REPAIR_WITH_XP)) return;

        // The XP value goes through the enchantment modifier, which applies Mending's doubling, so the
        // final repair amount depends on the Mending effect data.
        int durability = EnchantmentHelper.modifyDurabilityToRepairFromXp(player.level(), elytra, value);
        if (durability <= 0) return;

        // Repair is capped at the current damage; for example, a durability of 10 against a damage
        // of 4 gives repaired 4.
        int repaired = Math.min(durability, elytra.getDamageValue());
        elytra.setDamageValue(elytra.getDamageValue() - repaired);
        Services.PLATFORM.markChanged(player);

        // With nothing repaired, no value is set and vanilla still runs.
        if (repaired <= 0) return;

        // XP spent is scaled by the share of the repair actually used. With value 5, durability 10
        // and repaired 4, xpUsed is 4*5/10 = 2, so 3 XP is returned; integer division rounds the
        // spent XP down.
        int xpUsed = repaired * value / durability;
        cir.setReturnValue(value - xpUsed);
    }
}
