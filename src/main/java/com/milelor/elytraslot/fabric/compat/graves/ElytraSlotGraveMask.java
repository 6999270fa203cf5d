/*
 * Moves the player's slotted elytra stack into a grave and back. addToGrave reads the slot through
 * IElytraSlotPlayer, skips empty or refused stacks, clears the slot silently and passes the stack
 * to the consumer at index 0. Both restore methods fill only an empty slot with a copy of the
 * grave stack, then zero the original's count to mark it consumed; the exact variant also requires
 * index 0.
 */
package com.milelor.elytraslot.fabric.compat.graves;

import com.milelor.elytraslot.IElytraSlotPlayer;

import eu.pb4.graves.GravesApi;
import eu.pb4.graves.grave.GraveInventoryMask;

import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * {@link GraveInventoryMask} that exposes the player's elytraslot slot stack
 * to UniversalGraves as the grave's {@code 0}-indexed single slot.
 */
public final class ElytraSlotGraveMask implements GraveInventoryMask {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final ElytraSlotGraveMask INSTANCE = new ElytraSlotGraveMask();

    private ElytraSlotGraveMask() {
    }

    @Override
    public void addToGrave(ServerPlayer player, ItemConsumer consumer) {
        IElytraSlotPlayer holder = (IElytraSlotPlayer) player;
        ItemStack stack = holder.elytraslot_getElytraStack();
        if (stack.isEmpty()) return;
        // A stack the graves API refuses stays in the slot untouched.
        if (!GravesApi.canAddItem(player, stack)) return;

        // Clear the slot, then hand the captured stack to the grave.
        holder.elytraslot_setElytraStackSilent(ItemStack.EMPTY);
        consumer.addItem(stack, 0);
    }

    @Override
    public boolean moveToPlayerExactly(ServerPlayer player, ItemStack stack, int slot, @Nullable Tag extraData) {
        if (slot != 0 || stack.isEmpty()) return false;
        IElytraSlotPlayer holder = (IElytraSlotPlayer) player;
        if (!holder.elytraslot_getElytraStack().isEmpty()) return false;
        holder.elytraslot_setElytraStackSilent(stack.copy());
        // The copy is taken first, so zeroing here empties only the grave's stack.
        stack.setCount(0);
        return true;
    }

    @Override
    public boolean moveToPlayerClosest(ServerPlayer player, ItemStack stack, int intended, @Nullable Tag extraData) {
        if (stack.isEmpty()) return false;
        IElytraSlotPlayer holder = (IElytraSlotPlayer) player;
        if (!holder.elytraslot_getElytraStack().isEmpty()) return false;
        holder.elytraslot_setElytraStackSilent(stack.copy());
        stack.setCount(0);
        return true;
    }
}
