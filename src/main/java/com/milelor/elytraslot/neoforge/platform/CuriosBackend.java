/*
 * Stores the elytra slot in the player's Curios slot group with id "elytra", at index 0 of its
 * stacks. Every get and set repeats the lookup; if the player has no Curios inventory or no such
 * group, the call goes to an AttachmentBackend, so the stack then lives in the player attachment.
 */
package com.milelor.elytraslot.neoforge.platform;

import com.milelor.elytraslot.platform.IAccessoryPlatform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosBackend implements IAccessoryPlatform {
    private static final String SLOT_ID = "elytra";
    private final AttachmentBackend fallback = new AttachmentBackend();

    /**
     * Yields null when either the Curios inventory or the "elytra" group is missing, which both
     * callers read as the cue to fall back.
     */
    private IDynamicStackHandler handler(Player player) {
        ICuriosItemHandler inventory = CuriosApi.getCuriosInventory(player).orElse(null);
        if (inventory == null) return null;
        ICurioStacksHandler h = inventory.getCurios().get(SLOT_ID);
        return h == null ? null : h.getStacks();
    }
    @Override
    public ItemStack getElytraSlot(Player player) {
        IDynamicStackHandler h = handler(player);
        return h == null ? fallback.getElytraSlot(player) : h.getStackInSlot(0);
    }
    @Override
    public void setElytraSlot(Player player, ItemStack stack) {
        IDynamicStackHandler h = handler(player);
        if (h == null) fallback.setElytraSlot(player, stack);
        else h.setStackInSlot(0, stack);
    }
    @Override
    public boolean isDelegated() { return true; }
}
