package com.milelor.elytraslot.platform;

/**
 * The running loader's implementation of the platform, handed in by that loader's start.
 */
public final class Services {
    /**
     * The field is volatile, so the value set by the loader's start is seen on every thread; it is
     * null until then.
     */
    public static volatile IAccessoryPlatform PLATFORM;

    private Services() {
    }
}
