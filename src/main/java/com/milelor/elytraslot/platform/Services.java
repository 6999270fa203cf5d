package com.milelor.elytraslot.platform;

import java.util.ServiceLoader;

/**
 * The loader's implementation of the platform, found through META-INF/services.
 */
public final class Services {
    public static final IAccessoryPlatform PLATFORM = ServiceLoader.load(IAccessoryPlatform.class).findFirst()
            .orElseThrow(() -> new IllegalStateException("No IAccessoryPlatform service"));

    private Services() {
    }
}
