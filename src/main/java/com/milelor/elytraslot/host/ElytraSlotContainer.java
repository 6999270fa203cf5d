package com.milelor.elytraslot.host;

import net.minecraft.world.SimpleContainer;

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
    public int m_6893_() {
        return 1;
    }
}
