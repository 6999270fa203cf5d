/*
 * Widens the slot-index limit that the server applies to creative-mode slot packets. This lets
 * slots appended to the inventory menu beyond the vanilla 45 be set from the creative screen.
 */
package com.milelor.elytraslot.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerCreativeSlotMixin {

    @Shadow
    public ServerPlayer player;

    @ModifyConstant(method = "handleSetCreativeModeSlot", constant = @Constant(intValue = 45))
    private int elytraslot$extendCreativeSlotRange(int vanillaMax) {
        // Returns the menu's last valid index, never less than the vanilla limit; for example, 47
        // slots give 46.
        return Math.max(vanillaMax, player.inventoryMenu.slots.size() - 1);
    }
}
