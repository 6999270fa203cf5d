package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.ElytraPanelSlot;
import com.milelor.elytraslot.ElytraSlotConfig;
import com.milelor.elytraslot.inventory.ElytraSlotContainer;
import com.milelor.elytraslot.platform.Services;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the panel slot over the platform's elytra slot to the player's inventory menu, unless Curios holds the slot
 * and the config hides the panel.
 */
@Mixin(InventoryMenu.class)
public abstract class NeoForgeInventoryMenuMixin extends AbstractContainerMenu {
    protected NeoForgeInventoryMenuMixin() {
        // This constructor exists only so the class compiles as a subclass; Mixin does not merge
        // it into InventoryMenu.
        super(null, 0);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void elytraslot$addPanelSlot(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        // When the platform keeps the slot itself, the panel always shows. When the slot is
        // delegated, it shows only if the config asks for it.
        if (!Services.PLATFORM.isDelegated() || ElytraSlotConfig.get().showInventoryPanel) {
            this.addSlot(new ElytraPanelSlot(new ElytraSlotContainer(owner)));
        }
    }
}
