package com.milelor.elytraslot.compat.trinkets;

import com.milelor.elytraslot.ElytraSlotBackend;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.ext.TrinketsLivingEntityExtension;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * {@link ElytraSlotBackend} that stores the elytra in the Trinkets
 * {@code chest/elytra} slot.
 *
 * <p>{@link TrinketsLivingEntityExtension#getTrinkets} may return
 * {@code null}, and the slot access may be invalid; in both cases reads
 * yield {@link ItemStack#EMPTY} and writes are ignored.
 */
public final class TrinketsElytraBackend implements ElytraSlotBackend {

    /**
     * Trinkets slot key as group/slot; it must match the slot a datapack defines, or every read
     * comes back empty.
     */
    static final String SLOT_ID = "chest/elytra";

    /**
     * Returns null when the player has no trinket attachment; index 0 is the first and only elytra
     * slot used here.
     */
    private static TrinketSlotAccess access(Player player) {
        TrinketAttachment attachment = ((TrinketsLivingEntityExtension) player).getTrinkets();
        if (attachment == null) return null;
        return attachment.getSlotAccess(SLOT_ID, 0);
    }

    @Override
    public ItemStack get(Player player) {
        TrinketSlotAccess access = access(player);
        // Checks for null before checking validity, so a missing attachment reads as EMPTY rather
        // than throwing.
        return access != null && access.isValid() ? access.get() : ItemStack.EMPTY;
    }

    @Override
    public void set(Player player, ItemStack stack, boolean silent) {
        TrinketSlotAccess access = access(player);
        // The silent flag plays no part here; writes to an absent or invalid slot are dropped.
        if (access == null || !access.isValid()) return;
        access.set(stack);
    }

    @Override
    public void hurt(Player player, int amount) {
        TrinketSlotAccess access = access(player);
        if (access == null || !access.isValid()) return;
        ItemStack stack = access.get();
        if (stack.isEmpty()) return;
        // Damage goes through the Trinkets helper with the slot access, so the slot is updated
        // when the stack breaks.
        TrinketsApi.hurtAndBreakItemStack(stack, amount, player, access);
    }

    @Override
    public boolean isExternal() {
        return true;
    }
}
