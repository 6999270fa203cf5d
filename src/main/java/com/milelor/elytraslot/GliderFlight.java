package com.milelor.elytraslot;

import com.milelor.elytraslot.host.WornGliders;
import com.milelor.elytraslot.mixin.EntityAccessor;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * The shared glide tick: runs the fallFlying condition against the glider found by {@link WornGliders} and ticks it
 * as vanilla ticks a chest elytra.
 */
public final class GliderFlight {
    /** Shared entity flag bit for elytra gliding; written via {@link EntityAccessor} as it is private. */
    private static final int FALL_FLYING_FLAG = 7;

    private GliderFlight() {
    }

    /**
     * Handles the fallFlying tick for a player gliding with a glider from {@link WornGliders}. Returns {@code true}
     * when the tick was handled here, {@code false} when it is left to vanilla.
     */
    public static boolean tick(LivingEntity self) {
        // Only players carry a worn glider source, so every other entity is left to the vanilla
        // tick.
        if (!(self instanceof Player player)) return false;
        EntityAccessor accessor = (EntityAccessor) self;
        boolean flying = accessor.elytraslot$getSharedFlag(FALL_FLYING_FLAG);
        if (!flying) return false;
        // A fallFlying player with no glider from WornGliders is gliding on something vanilla
        // handles, so the tick is handed back.
        WornGliders.Source source = WornGliders.forFlight(player);
        if (source == null) return false;
        // As vanilla's update does first: a slow descent keeps the fall distance at one block, so
        // landing from the glide does not hurt.
        self.checkFallDistanceAccumulation();

        // The glide continues only while airborne, not riding, without levitation, and while the
        // glider is not about to break; the glider is ticked only when every check passed.
        flying = !self.onGround() && !self.isPassenger()
                && !self.hasEffect(MobEffects.LEVITATION)
                && !source.stack().nextDamageWillBreak();
        if (flying) vanillaGlideTick(player, source);
        // The flag is written on the server only; the client keeps its synced value, which avoids
        // a local stop that the server would then overrule.
        if (!self.level().isClientSide()) {
            accessor.elytraslot$setSharedFlag(FALL_FLYING_FLAG, flying);
        }
        // True even when flying turned false, since this tick already decided the outcome and
        // vanilla must not run its own check too.
        return true;
    }

    /** Every 10 gliding ticks emits the glide game event; every 20 damages the glider by 1. Server side only. */
    private static void vanillaGlideTick(Player player, WornGliders.Source source) {
        // The count is taken one ahead, matching the tick being processed. Example: a value of 19
        // gives 20, so the glider takes damage and the event fires.
        int ticks = player.getFallFlyingTicks() + 1;
        if (!player.level().isClientSide() && ticks % 10 == 0) {
            // Every 10th tick emits the event; only every second one of those (20, 40, ...)
            // damages the glider.
            if ((ticks / 10) % 2 == 0) {
                source.host().hurt(player, 1);
            }
            player.gameEvent(GameEvent.ELYTRA_GLIDE);
        }
    }

    /**
     * Attempts to start gliding while airborne. The driven glider must be usable, not about to
     * break.
     */
    public static boolean tryStart(Player player) {
        // Same preconditions as the tick: not on ground, not already fallFlying, not in water, and
        // not levitating.
        if (player.onGround() || player.isFallFlying() || player.isInWater()
                || player.hasEffect(MobEffects.LEVITATION)) return false;
        WornGliders.Source source = WornGliders.forFlight(player);
        if (source == null) return false;
        if (source.stack().nextDamageWillBreak()) return false;
        // Starts the fallFlying state; the per-tick checks in tick then keep it alive or end it.
        player.startFallFlying();
        return true;
    }

    /** Whether a glider lives at the driven flight source. */
    public static boolean hasDrivenGlider(Player player) {
        return WornGliders.forFlight(player) != null;
    }
}
