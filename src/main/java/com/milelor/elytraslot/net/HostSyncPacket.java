package com.milelor.elytraslot.net;

import com.milelor.elytraslot.ElytraSlot;
import com.milelor.elytraslot.host.ElytraHosts;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * Tells the client which host is active and whether the slot panel is shown.
 */
public record HostSyncPacket(String hostId, boolean showPanel) implements ElytraSlotPacket {

    public static final ResourceLocation ID = ElytraSlot.id("host_sync");

    // Longest host id accepted on the wire.
    private static final int MAX_HOST_ID_LENGTH = 32;

    /**
     * Reads the host id and then the panel flag, in the same order write emits them. Changing one
     * side alone misaligns the stream.
     */
    public static HostSyncPacket read(FriendlyByteBuf buf) {
        return new HostSyncPacket(buf.m_130136_(MAX_HOST_ID_LENGTH), buf.readBoolean());
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        // Uses the same length cap as read, so both ends agree on the limit.
        buf.m_130072_(hostId, MAX_HOST_ID_LENGTH);
        buf.writeBoolean(showPanel);
    }

    /**
     * Applies the host before the panel flag.
     */
    public void apply() {
        ElytraHosts.applyClientHost(hostId);
        ElytraHosts.applyClientPanel(showPanel);
    }
}
