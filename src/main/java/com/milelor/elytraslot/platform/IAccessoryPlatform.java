package com.milelor.elytraslot.platform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The mod owns one elytra slot per player.
 *
 * On NeoForge the slot is stored in Curios if it is loaded, else in a player attachment.
 */
public interface IAccessoryPlatform {

    /**
     * Returns the stored stack; an empty slot is expected to come back as EMPTY.
     */
    ItemStack getElytraSlot(Player player);

    /** Replace the stored slot contents (with EMPTY to clear). */
    void setElytraSlot(Player player, ItemStack stack);

    /** Persist the player's current state after external mutation. Default re-puts current. */
    default void markChanged(Player player) {
        // Writing back the same stack makes the backend's own setter run, which is what records
        // the change.
        setElytraSlot(player, getElytraSlot(player));
    }

    /** true if slot storage is delegated to the Curios accessory slot. */
    boolean isDelegated();
}
