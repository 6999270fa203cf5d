/*
 * Lets a right-click with a glider equip it into the panel or the active host. Vanilla's use body
 * runs only when GliderEquip declines.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.host.GliderEquip;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Right-clicking a glider equips it into the panel or the active host.
 * When GliderEquip returns null, the vanilla body runs.
 */
@Mixin(ElytraItem.class)
public abstract class ElytraItemUseMixin {

    /**
     * Injected at HEAD so GliderEquip decides before vanilla does anything with the stack.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void elytraslot$equipIntoSlot(Level level, Player player,
            InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        InteractionResultHolder<ItemStack> equipped = GliderEquip.use(level, player, hand);
        // A non-null result cancels the method with that holder; null falls through to vanilla.
        if (equipped != null) cir.setReturnValue(equipped);
    }
}
