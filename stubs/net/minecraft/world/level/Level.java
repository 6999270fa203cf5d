// Stand-in for Minecraft 1.21.11's levels: their entities and a log of what they broadcast.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    /** Sounds, game events and entity events, in the order they happened. */
    public final List<Object> events = new ArrayList<>();

    public boolean isClientSide() {
        return !(this instanceof ServerLevel);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Only the event byte is logged here; the entity argument is ignored.
     */
    public void broadcastEntityEvent(Entity entity, byte event) {
        events.add(event);
    }
}
