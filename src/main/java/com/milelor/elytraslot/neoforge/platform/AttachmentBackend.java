/*
 * Keeps the elytra slot stack as a data attachment on the player, read and written through the
 * attachment type held in ElytraAttachment.ELYTRA_SLOT.
 */
package com.milelor.elytraslot.neoforge.platform;

import com.milelor.elytraslot.neoforge.attachment.ElytraAttachment;
import com.milelor.elytraslot.platform.IAccessoryPlatform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttachmentBackend implements IAccessoryPlatform {
    @Override
    public ItemStack getElytraSlot(Player player) {
        return player.getData(ElytraAttachment.ELYTRA_SLOT.get());
    }
    @Override
    public void setElytraSlot(Player player, ItemStack stack) {
        player.setData(ElytraAttachment.ELYTRA_SLOT.get(), stack);
    }
    @Override
    public boolean isDelegated() {
        // False because the stack stays on the player itself, not in an accessory slot.
        return false;
    }
}
