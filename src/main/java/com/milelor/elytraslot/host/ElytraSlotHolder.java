package com.milelor.elytraslot.host;

import net.minecraft.world.item.ItemStack;

/**
 * State the panel needs on the player: its container and the stack that was
 * last synced to clients.
 */
public interface ElytraSlotHolder {
    /**
     * The player's panel container.
     */
    ElytraSlotContainer elytraslot$getContainer();

    /**
     * The stack last sent to clients, compared against the panel each tick to detect changes.
     */
    ItemStack elytraslot$getLastSynced();

    void elytraslot$setLastSynced(ItemStack stack);
}
