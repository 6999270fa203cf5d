package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.GliderFlight;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the glide tick of the slot's glider in the game's fall-flying update.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityGlideMixin {

    /**
     * Vanilla's own update runs only when GliderFlight leaves the tick to it.
     */
    @Inject(method = "updateFallFlying", at = @At("HEAD"), cancellable = true)
    private void elytraslot$glideWithSlot(CallbackInfo ci) {
        // The injection sits at HEAD and is cancellable, so cancelling skips the whole vanilla
        // method body for that tick.
        if (GliderFlight.tick((LivingEntity) (Object) this)) {
            ci.cancel();
        }
    }
}
