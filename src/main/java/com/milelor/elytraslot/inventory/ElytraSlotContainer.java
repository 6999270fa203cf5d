/*
 * Adapts the player's single elytra slot to the vanilla Container interface. Every read and write
 * goes straight through the platform service for the owner, so the container keeps no stack of its
 * own. With a null owner, reads return EMPTY and writes do nothing. Slot indexes are ignored.
 */
package com.milelor.elytraslot.inventory;

import com.milelor.elytraslot.platform.Services;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ElytraSlotContainer implements Container {
    private final Player owner;

    public ElytraSlotContainer(Player owner) {
        this.owner = owner;
    }

    private ItemStack read() {
        return owner == null ? ItemStack.EMPTY : Services.PLATFORM.getElytraSlot(owner);
    }

    private void write(ItemStack stack) {
        if (owner != null) {
            Services.PLATFORM.setElytraSlot(owner, stack);
        }
    }

    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return read().isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return read();
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack current = read();
        if (current.isEmpty()) {
            return ItemStack.EMPTY;
        }

        // split takes up to amount items off current and shrinks it in place. Writing it back
        // stores the smaller stack, or EMPTY once it reaches zero; for example, a count of 1 split
        // by 1 leaves current empty.
        ItemStack removed = current.split(amount);
        write(current.isEmpty() ? ItemStack.EMPTY : current);
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // The copy is taken before the slot is cleared, so the caller gets its own stack.
        ItemStack current = read().copy();
        write(ItemStack.EMPTY);
        return current;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        write(stack);
    }

    @Override
    public void setChanged() {
        if (owner != null) {
            Services.PLATFORM.markChanged(owner);
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Only the exact owner instance passes, so a null owner matches no non-null player.
        return player == owner;
    }

    @Override
    public void clearContent() {
        write(ItemStack.EMPTY);
    }
}
