package com.milelor.elytraslot.client;

import com.milelor.elytraslot.host.BuiltinHost;
import com.milelor.elytraslot.net.SlotSyncPacket;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Applies the built-in host's synced panel slot upon reception, against {@link BuiltinHost#container}.
 */
public final class ClientSlotSync {
    /**
     * Stacks keyed by entity id, for syncs that arrived before their entity existed on the client;
     * a later packet for the same id replaces the earlier one.
     */
    private static final Int2ObjectMap<ItemStack> PENDING = new Int2ObjectOpenHashMap<>();

    private ClientSlotSync() {
    }

    /** Applies the panel slot for the target entity, deferring it when the entity is not yet loaded. */
    public static void apply(SlotSyncPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        Entity entity = mc.f_91073_ != null ? mc.f_91073_.m_6815_(packet.entityId()) : null;
        if (entity instanceof Player target) {
            // A direct apply drops any older deferred stack so applyPending cannot later overwrite
            // it.
            PENDING.remove(packet.entityId());
            BuiltinHost.container(target).m_6836_(0, packet.stack());
        } else {
            // Also taken when no level is loaded yet, so the sync survives until the entity
            // appears.
            PENDING.put(packet.entityId(), packet.stack());
        }
    }

    /** Applies the deferred sync for a player that just loaded, if any. */
    public static void applyPending(Player player) {
        // Fast path, because this runs for every player load and the map is usually empty.
        if (PENDING.isEmpty()) return;
        ItemStack stack = PENDING.remove(player.m_19879_());
        if (stack != null) {
            BuiltinHost.container(player).m_6836_(0, stack);
        }
    }

    /**
     * Clears deferred stacks so ids from one session never apply to entities in the next.
     */
    public static void reset() {
        PENDING.clear();
    }
}
