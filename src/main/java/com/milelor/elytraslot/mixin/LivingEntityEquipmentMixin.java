/*
 * Hooks the living entity's equipment-update check so the panel slot is compared on the same pass.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.host.PanelEquipment;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the panel's change detection after every equipment update check of a
 * server player.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityEquipmentMixin {

    /**
     * At TAIL, after vanilla has checked its own slots.
     */
    @Inject(method = "detectEquipmentUpdates", at = @At("TAIL"))
    private void elytraslot$detectPanelChanges(CallbackInfo ci) {
        // Other entities are skipped, since only a server player's panel is tracked.
        if ((Object) this instanceof ServerPlayer player) {
            PanelEquipment.detectChanges(player);
        }
    }
}
