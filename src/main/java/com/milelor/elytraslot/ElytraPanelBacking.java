package com.milelor.elytraslot;

/**
 * Marker for the container backing the inventory elytra panel. A menu slot whose container
 * implements this counts as a panel slot (see {@link ElytraSlotUtil#hasPanelSlot}).
 */
public interface ElytraPanelBacking {
}
