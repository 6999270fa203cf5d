/*
 * Draws an extra slot frame on the creative screen's inventory tab. It runs after the vanilla
 * background has been drawn, so the frame sits on top of it.
 */
package com.milelor.elytraslot.mixin.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeInventoryElytraSlotBgMixin {

    @Shadow
    private static CreativeModeTab selectedTab;

    @Inject(method = "renderBg", at = @At("TAIL"))
    private void elytraslot$drawSlotBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY,
                                      CallbackInfo ci) {
        // The frame is drawn only while the inventory tab is selected.
        if (selectedTab.getType() != CreativeModeTab.Type.INVENTORY) return;

        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;
        // The frame is placed at offset (126, 19) from the screen's top-left corner.
        int x = self.leftPos + 126;
        int y = self.topPos + 19;
        // Copies an 18×18 region, starting at texture coordinates (34, 19), from the selected
        // tab's own 256×256 background texture. The frame therefore matches that tab's art.
        graphics.blit(RenderPipelines.GUI_TEXTURED, selectedTab.getBackgroundTexture(), x, y, 34.0F, 19.0F, 18, 18, 256, 256);
    }
}
