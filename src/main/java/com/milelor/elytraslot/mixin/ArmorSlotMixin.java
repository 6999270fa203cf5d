package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.ElytraSlotUtil;
import com.milelor.elytraslot.host.GliderExclusivity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Refuses a glider in the player menu's chest armor slot while the player
 * already wears a glider elsewhere.
 */
@Mixin(targets = "net.minecraft.world.inventory.ArmorSlot")
public abstract class ArmorSlotMixin {

    /**
     * Index of the chest armor slot in the player's inventory.
     */
    @Unique
    private static final int CHEST_CONTAINER_SLOT = 38;

    /**
     * Runs after vanilla, so only a placement vanilla allowed can be refused.
     */
    @Inject(method = "mayPlace", at = @At("RETURN"), cancellable = true)
    private void elytraslot$blockSecondGlider(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValueZ() || !ElytraSlotUtil.isElytraLike(stack)) return;
        Slot slot = (Slot) (Object) this;
        // Slot index 38 in the player inventory is the chest armor slot; other armor slots are
        // left alone.
        if (slot.getContainerSlot() != CHEST_CONTAINER_SLOT) return;
        // The owning player is reached through the slot's inventory.
        if (!(slot.container instanceof Inventory inv)) return;
        if (GliderExclusivity.wearsGliderElsewhere(inv.player)) {
            cir.setReturnValue(false);
        }
    }
}
