/*
 * Appends the panel slot to each InventoryMenu as its constructor finishes, if
 * ElytraSlotUtil.shouldShowPanel allows it; the slot reads and writes through an
 * ElytraDelegateContainer built on the menu's owner.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.ElytraDelegateContainer;
import com.milelor.elytraslot.ElytraPanelSlot;
import com.milelor.elytraslot.ElytraSlotUtil;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the panel slot, over the active backend, to the player's inventory menu when the panel shows.
 */
@Mixin(InventoryMenu.class)
public abstract class FabricInventoryMenuMixin extends AbstractContainerMenu {
    /**
     * Present so the class compiles against AbstractContainerMenu's only constructor.
     */
    protected FabricInventoryMenuMixin() {
        super(null, 0);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void elytraslot$addPanelSlot(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        // Decided once per menu. After vanilla's 46 slots (0–45) the panel becomes index 46, and a
        // menu built while it is hidden keeps 46 slots.
        if (ElytraSlotUtil.shouldShowPanel()) {
            this.addSlot(new ElytraPanelSlot(new ElytraDelegateContainer(owner)));
        }
    }
}
