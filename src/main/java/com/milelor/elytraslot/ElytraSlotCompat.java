package com.milelor.elytraslot;

/**
 * Compatibility-detection state.
 */
public final class ElytraSlotCompat {
    private ElytraSlotCompat() {
    }

    /** True when Trinkets is installed. */
    public static volatile boolean trinketsPresent = false;
}
