/*
 * On the client, each time the inventory tab is chosen, moves the creative screen's wrapper of the
 * panel slot onto its frame. It finds the panel by type in the player's InventoryMenu and moves
 * the wrapper at the same index in the screen's menu.
 */
package com.milelor.elytraslot.mixin.client;

import com.milelor.elytraslot.ElytraPanelSlot;
import com.milelor.elytraslot.mixin.SlotAccessor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeInventoryElytraSlotMixin {

    /**
     * The game wraps the panel slot like any other and puts it on the hotbar row; this moves its wrapper onto the
     * frame that CreativeInventoryElytraSlotBgMixin draws at (126, 19).
     */
    @Inject(method = "selectTab", at = @At("TAIL"))
    private void elytraslot$movePanelSlot(CreativeModeTab tab, CallbackInfo ci) {
        // Only the inventory tab moves the wrapper.
        if (tab.getType() != CreativeModeTab.Type.INVENTORY) return;
        List<Slot> slots = Minecraft.getInstance().player.inventoryMenu.slots;
        List<Slot> wrappers = ((AbstractContainerScreen<?>) (Object) this).getMenu().slots;
        // Relies on the screen's menu listing one wrapper per inventory-menu slot in the same
        // order, so index i (46 in the tests) is the panel's wrapper.
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i) instanceof ElytraPanelSlot) {
                SlotAccessor wrapper = (SlotAccessor) wrappers.get(i);
                // (127, 20) is one pixel right of and below the frame's corner at (126, 19),
                // inside its border.
                wrapper.elytraslot$setX(127);
                wrapper.elytraslot$setY(20);
            }
        }
    }
}
