package com.milelor.elytraslot.host;

import net.minecraft.world.entity.player.Player;

/**
 * One glider at a time: whether the player already wears one in the panel or the active backend.
 */
public final class GliderExclusivity {
    private GliderExclusivity() {
    }

    public static boolean wearsGliderElsewhere(Player player) {
        // Any glider found by WornGliders counts; null means the player wears none.
        return WornGliders.find(player) != null;
    }
}
