/*
 * Moves one entity's slot contents through a buffer: write puts the entity id and then the stack,
 * and read rebuilds the record from them in that order.
 */
package com.milelor.elytraslot.net;

import com.milelor.elytraslot.ElytraSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Carries the contents of one entity's elytra slot, identified by entity id.
 */
public record SlotSyncPacket(int entityId, ItemStack stack) implements ElytraSlotPacket {

    public static final ResourceLocation ID = ElytraSlot.id("slot_sync");

    public static SlotSyncPacket read(FriendlyByteBuf buf) {
        return new SlotSyncPacket(buf.m_130242_(), buf.m_130267_());
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        // Keep this order in step with read, which takes the id first and the stack second.
        buf.m_130130_(entityId);
        buf.m_130055_(stack);
    }
}
