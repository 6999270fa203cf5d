package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.GliderFlight;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When vanilla refuses to start fall flying, tries again with a glider worn
 * in the panel or another host.
 */
@Mixin(Player.class)
public abstract class PlayerGlideMixin {

    /**
     * Acts on the return value, so a successful vanilla start is left alone.
     */
    @Inject(method = "tryToStartFallFlying", at = @At("RETURN"), cancellable = true)
    private void elytraslot$startFromSlot(CallbackInfoReturnable<Boolean> cir) {
        // Only a refused start tries the panel or host glider.
        if (cir.getReturnValueZ()) return;
        if (GliderFlight.tryStart((Player) (Object) this)) {
            cir.setReturnValue(true);
        }
    }
}
