// Stand-in for Minecraft 1.21.11's mob effects that the mod checks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect());

    private MobEffects() {
    }
}
