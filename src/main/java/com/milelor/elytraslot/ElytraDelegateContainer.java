package com.milelor.elytraslot;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The {@link Container} wrapper that backs the inventory elytra panel. Every read and write is
 * delegated to the active {@link ElytraSlotBackend} ({@link ElytraSlotBackends#current()}), so the
 * panel shows, and lets the player interact with, whichever backend is live.
 */
public class ElytraDelegateContainer implements Container, ElytraPanelBacking {

    private final Player player;

    public ElytraDelegateContainer(Player player) {
        this.player = player;
    }

    private ItemStack get() {
        return ElytraSlotBackends.current().get(this.player);
    }

    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.get().isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot == 0 ? this.get() : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        if (slot != 0 || amount <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack current = this.get();
        if (current.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // split takes at most amount items and shrinks current in place, so with the stack size of
        // 1 any positive amount empties the slot.
        ItemStack taken = current.split(amount);
        // Write the remaining stack back through the backend; an emptied stack clears the slot.
        ElytraSlotBackends.current().set(this.player, current.isEmpty() ? ItemStack.EMPTY : current, false);
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0) {
            return ItemStack.EMPTY;
        }
        // Copied before clearing so the returned stack stays independent of whatever the backend
        // holds next.
        ItemStack current = this.get().copy();
        // Silent, as expected from removeItemNoUpdate; removeItem above notifies instead.
        ElytraSlotBackends.current().set(this.player, ItemStack.EMPTY, true);
        return current;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot == 0) {
            ElytraSlotBackends.current().set(this.player, stack, false);
        }
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    /** No-op: writes go through to the live backend immediately; there is nothing to flush. */
    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player who) {
        // Only the owning player may use this container; any other player is refused.
        return who == this.player;
    }

    @Override
    public void clearContent() {
        // Clears through the live backend without notification, the same as removeItemNoUpdate.
        ElytraSlotBackends.current().set(this.player, ItemStack.EMPTY, true);
    }
}
