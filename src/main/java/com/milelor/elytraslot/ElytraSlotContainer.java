package com.milelor.elytraslot;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * The panel: a one-slot container living on the player that holds at most
 * one item.
 */
public final class ElytraSlotContainer extends SimpleContainer {
    public ElytraSlotContainer() {
        // A SimpleContainer with one slot.
        super(1);
    }

    /**
     * Caps the stack size at 1 as well, so the single slot holds one item, not a stack.
     */
    @Override
    public int getMaxStackSize() {
        return 1;
    }

    /** Places {@code stack} without the change notification that setItem sends. */
    public void setItemSilent(int slot, ItemStack stack) {
        this.getItems().set(slot, stack);
    }
}
