/*
 * Holds the identifier for the elytra-slot grave mask and, through init, registers the shared mask
 * instance with UniversalGraves under it, then logs the identifier at info level.
 */
package com.milelor.elytraslot.fabric.compat.graves;

import com.milelor.elytraslot.ElytraSlotConstants;

import eu.pb4.graves.GravesApi;

import net.minecraft.resources.Identifier;

/**
 * Registers {@link ElytraSlotGraveMask#INSTANCE} with UniversalGraves under
 * the {@code elytraslot:elytra_slot} identifier.
 */
public final class GravesCompat {

    public static final Identifier MASK_ID = Identifier.fromNamespaceAndPath(ElytraSlotConstants.MOD_ID, "elytra_slot");

    private GravesCompat() {
    }

    public static void init() {
        // Registration uses the singleton, so every grave shares one mask with no per-player
        // state.
        GravesApi.registerInventoryMask(MASK_ID, ElytraSlotGraveMask.INSTANCE);
        ElytraSlotConstants.LOGGER.info("[elytraslot] Registered GraveInventoryMask {} with UniversalGraves", MASK_ID);
    }
}
