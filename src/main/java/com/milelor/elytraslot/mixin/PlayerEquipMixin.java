package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.ElytraSlotUtil;
import com.milelor.elytraslot.host.GliderExclusivity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps a chest glider from being put on a player (e.g. by a dispenser)
 * who already wears a glider elsewhere.
 */
@Mixin(Player.class)
public abstract class PlayerEquipMixin {

    /**
     * Acts only after vanilla has already allowed the pickup.
     */
    @Inject(method = "canTakeItem", at = @At("RETURN"), cancellable = true)
    private void elytraslot$blockDispensedSecondGlider(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Non-glider items and non-chest gliders keep vanilla's answer.
        if (!cir.getReturnValueZ() || !ElytraSlotUtil.isElytraLike(stack)) return;

        if (GliderExclusivity.wearsGliderElsewhere((Player) (Object) this)) {
            cir.setReturnValue(false);
        }
    }
}
