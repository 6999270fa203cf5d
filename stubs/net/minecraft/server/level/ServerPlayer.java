// Stand-in for Minecraft 1.21.11's server players.
package net.minecraft.server.level;

import eu.pb4.graves.grave.Grave;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** With UniversalGraves loaded, a grave takes what its masks hold before anything drops. */
    @Override
    public void kill(ServerLevel level) {
        if (FabricLoader.getInstance().isModLoaded("universal-graves")) Grave.createFor(this);
        super.kill(level);
    }

    /** The respawned (or back from the End, keepEverything) player takes over from {@code old}: NeoForge copies attachments, Fabric API fires COPY_FROM. */
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        // Inventory and experience are never copied here; Minecraft copies them when kept.
        copyAttachmentsFrom(old, !keepEverything);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, this, keepEverything);
    }
}
