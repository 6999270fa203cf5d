/*
 * Creates one Forge simple channel under the mod's "main" id and registers two server-to-client
 * packets on it, each with its own write/read pair and a handler run on the main thread. init
 * registers the message types, and send then writes a packet to whatever target the caller picks.
 */
package com.milelor.elytraslot.forge;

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

/**
 * The Forge {@link SimpleChannel}: registers the two s2c packets with encode/decode and main-thread dispatch, and
 * sends packets to a target.
 */
final class ForgeNetwork {
    /**
     * The client and server predicates both compare the remote version with this string, so a
     * connection is accepted only when both sides report the same value.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ElytraSlot.id("main"), () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private ForgeNetwork() {
    }

    static void init() {
        // Discriminators 0 and 1 tag each packet on the wire, so they must stay distinct and match
        // on both sides.
        CHANNEL.messageBuilder(HostSyncPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(HostSyncPacket::write)
                .decoder(HostSyncPacket::read)
                .consumerMainThread((pkt, ctx) -> pkt.apply())
                .add();
        CHANNEL.messageBuilder(SlotSyncPacket.class, 1, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SlotSyncPacket::write)
                .decoder(SlotSyncPacket::read)
                .consumerMainThread((pkt, ctx) -> {
                    // The dist check keeps the client-only ClientSlotSync from being reached on a
                    // dedicated server.
                    if (FMLEnvironment.dist.isClient()) ClientSlotSync.apply(pkt);
                })
                .add();
    }

    static void send(PacketDistributor.PacketTarget target, ElytraSlotPacket packet) {
        CHANNEL.send(target, packet);
    }
}
