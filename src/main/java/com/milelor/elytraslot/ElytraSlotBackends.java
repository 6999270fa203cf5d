package com.milelor.elytraslot;

/**
 * Holds the active {@link ElytraSlotBackend}. Defaults to the singleton {@link ContainerBackend};
 * another backend can be pinned via {@link #set}.
 */
public final class ElytraSlotBackends {

    private ElytraSlotBackends() {
    }

    /**
     * A single instance serves every player, because backends look the item up per player.
     */
    private static final ContainerBackend CONTAINER = new ContainerBackend();
    /** The active backend; starts as the container backend. */
    private static volatile ElytraSlotBackend current = CONTAINER;

    /** The active backend. */
    public static ElytraSlotBackend current() {
        return current;
    }

    /** The built-in container backend, for callers that must always use the item container. */
    public static ElytraSlotBackend containerBackend() {
        return CONTAINER;
    }

    /** Pins the active backend. */
    public static void set(ElytraSlotBackend backend) {
        // A null backend is stored, then the logging line throws.
        current = backend;
        ElytraSlotConstants.LOGGER.info(
            "[elytraslot] elytra slot backend set to {} (external={})",
            backend.getClass().getSimpleName(), backend.isExternal());
    }
}
