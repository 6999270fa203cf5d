package com.milelor.elytraslot.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenClickMixin {

    @Shadow
    public Slot hoveredSlot;

    @Shadow
    protected abstract boolean hasClickedOutside(double mouseX, double mouseY, int left, int top);

    @Redirect(
            method = {
                    "mouseClicked",
                    "mouseReleased"
            },
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;hasClickedOutside(DDII)Z"
            )
    )
    private boolean elytraslot$overrideClickedOutside(AbstractContainerScreen<?> self,
                                                     double mx, double my, int xo, int yo) {
        // A click over any slot, including the elytra slot outside the panel, is never treated as
        // a click outside the screen.
        if (hoveredSlot != null) return false;

        // Area left of the inventory screen counts as inside
        if (self instanceof InventoryScreen) {
            // A 33x32 strip to the left of the panel's top edge is counted as inside, so clicks
            // there don't drop the held item.
            if (mx >= xo - 33 && mx < xo && my >= yo && my < yo + 32) {
                return false;
            }
        }

        // Any other click is left to the screen's own check, which a screen such as the one with the
        // recipe book widens.
        return this.hasClickedOutside(mx, my, xo, yo);
    }
}
