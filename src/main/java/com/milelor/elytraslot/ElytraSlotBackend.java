package com.milelor.elytraslot;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Where the flyable elytra item actually lives.
 *
 * <p>Implementations look the item up per player via {@link #get}, so a single instance serves all
 * players. The active backend is exposed by {@link ElytraSlotBackends#current()}.
 */
public interface ElytraSlotBackend {

    /** The current elytra slot item for {@code player}. */
    ItemStack get(Player player);

    /**
     * Places {@code stack} in the slot.
     *
     * @param silent when {@code true}, the change is made without the usual update notification.
     */
    void set(Player player, ItemStack stack, boolean silent);

    /** Applies {@code amount} points of durability damage to the slot item. */
    void hurt(Player player, int amount);

    /** {@code true} when the slot is provided by an external mod rather than the built-in container. */
    boolean isExternal();
}
