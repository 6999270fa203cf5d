/*
 * Empties the elytra slot when a player's equipment is dropped. It runs at the head of the vanilla
 * drop method, so the slot is handled before the rest of the equipment.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.platform.Services;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerDropAccessoryMixin {

    /**
     * 玩家死亡掉落装备时，处理鞘翅槽：
     * - keepInventory → 不处理，鞘翅保留
     * - Curse of Vanishing → 直接清除
     * - 其他情况 → 掉落鞘翅并清空槽位
     */
    @Inject(method = "dropEquipment", at = @At("HEAD"))
    private void elytraslot$dropAccessory(ServerLevel level, CallbackInfo ci) {
        Player self = (Player) (Object) this;

        // With keepInventory on, the slot is left untouched.
        if (level.getGameRules().get(GameRules.KEEP_INVENTORY)) return;

        ItemStack elytra = Services.PLATFORM.getElytraSlot(self);
        if (elytra.isEmpty()) return;

        // Stacks with the prevent-drop effect are destroyed rather than dropped.
        if (EnchantmentHelper.has(elytra, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
            Services.PLATFORM.setElytraSlot(self, ItemStack.EMPTY);
            return;
        }

        // copyAndClear hands a copy to the drop and empties the original, so the item cannot
        // remain in both places. The true flag throws it in a random direction.
        self.drop(elytra.copyAndClear(), true, false);
        Services.PLATFORM.setElytraSlot(self, ItemStack.EMPTY);
    }
}
