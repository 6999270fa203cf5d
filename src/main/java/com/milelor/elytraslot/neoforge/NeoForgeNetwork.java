/*
 * Sets up one Forge network channel that carries the mod's two server-to-client sync messages.
 * init registers each message's encoder, decoder and main-thread handler, and send pushes a packet
 * to a chosen target. Run init before send so the channel can encode each packet class.
 */
package com.milelor.elytraslot.neoforge;

import com.milelor.elytraslot.ElytraSlot;
import com.milelor.elytraslot.client.ClientSlotSync;
import com.milelor.elytraslot.net.ElytraSlotPacket;
import com.milelor.elytraslot.net.HostSyncPacket;
import com.milelor.elytraslot.net.SlotSyncPacket;

import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

final class NeoForgeNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks accept only the exact string "1", so peers must agree on
     * PROTOCOL_VERSION to share this channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        ElytraSlot.id("main"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );

    private NeoForgeNetwork() {
    }

    static void init() {
        // Discriminators 0 and 1 identify each message on the wire and must match on both sides.
        CHANNEL.messageBuilder(HostSyncPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(HostSyncPacket::write)
            .decoder(HostSyncPacket::read)
            .consumerMainThread((packet, context) -> packet.apply())
            .add();

        CHANNEL.messageBuilder(SlotSyncPacket.class, 1, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(SlotSyncPacket::write)
            .decoder(SlotSyncPacket::read)
            .consumerMainThread((packet, context) -> {
                // Only a client calls ClientSlotSync.
                if (FMLEnvironment.dist.isClient()) {
                    ClientSlotSync.apply(packet);
                }
            })
            .add();
    }

    static void send(PacketDistributor.PacketTarget target, ElytraSlotPacket packet) {
        CHANNEL.send(target, packet);
    }
}
