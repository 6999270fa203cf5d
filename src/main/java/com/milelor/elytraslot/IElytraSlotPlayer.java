package com.milelor.elytraslot;

import net.minecraft.world.item.ItemStack;

/**
 * State the panel needs on the player: its container and the stack in it.
 */
public interface IElytraSlotPlayer {
    /**
     * The player's panel container.
     */
    ElytraSlotContainer elytraslot_getElytraContainer();

    /**
     * The stack in the player's panel container.
     */
    ItemStack elytraslot_getElytraStack();

    /**
     * Replaces the panel stack without a change notification, as on load or when a new player
     * takes the old one's slot.
     */
    void elytraslot_setElytraStackSilent(ItemStack stack);
}
