/*
 * Defines a network payload that carries one boolean: whether an external backend holds the elytra
 * slot. TYPE identifies the payload, and STREAM_CODEC writes that flag as a single boolean and
 * reads it back into the record.
 */
package com.milelor.elytraslot;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Carries the current slot mode: whether an external backend holds the elytra slot.
 */
public record ElytraModeSyncPayload(boolean external) implements CustomPacketPayload {

    /**
     * Namespaced under MOD_ID with the path mode_sync.
     */
    public static final CustomPacketPayload.Type<ElytraModeSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(ElytraSlotConstants.MOD_ID, "mode_sync"));

    /**
     * Encodes only the external flag through BOOL and rebuilds the record with its constructor, so
     * any new record field needs an entry here too.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ElytraModeSyncPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, ElytraModeSyncPayload::external,
                    ElytraModeSyncPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
