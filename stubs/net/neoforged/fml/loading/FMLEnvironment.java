// Stand-in for NeoForge FML's environment; the stand-in runs the client, with its integrated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private FMLEnvironment() {
    }

    public static Dist getDist() {
        // Always CLIENT in this stub, whereas NeoForge returns the physical side the game runs on.
        return Dist.CLIENT;
    }
}
