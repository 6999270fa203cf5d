/*
 * Sealed base of the two sync packets, each giving its id and writing its fields.
 */
package com.milelor.elytraslot.net;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public sealed interface ElytraSlotPacket
        permits SlotSyncPacket, HostSyncPacket {

    ResourceLocation id();

    void write(FriendlyByteBuf buf);
}
