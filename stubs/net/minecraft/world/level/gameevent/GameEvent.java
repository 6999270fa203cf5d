// Stand-in for Minecraft 1.21.11's game events.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public final class GameEvent {
    public static final Holder<GameEvent> ELYTRA_GLIDE = Holder.direct(new GameEvent());
}
