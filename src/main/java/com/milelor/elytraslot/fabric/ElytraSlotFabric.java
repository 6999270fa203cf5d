package com.milelor.elytraslot.fabric;

import com.milelor.elytraslot.ElytraModeSyncPayload;
import com.milelor.elytraslot.ElytraSlotBackends;
import com.milelor.elytraslot.ElytraSlotCompat;
import com.milelor.elytraslot.ElytraSlotJoinLogic;
import com.milelor.elytraslot.IElytraSlotPlayer;
import com.milelor.elytraslot.compat.trinkets.TrinketsElytraBackend;
import com.milelor.elytraslot.fabric.compat.graves.GravesCompat;
import com.milelor.elytraslot.platform.Services;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * Fabric entrypoint: hands Services the Fabric platform, picks the Trinkets backend when Trinkets is loaded, hooks
 * UniversalGraves, on join sends the slot mode and relocates an elytra that the panel no longer reaches, and hands the
 * slot's elytra to the player made anew on a return from the End or a death under keepInventory.
 */
public final class ElytraSlotFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		Services.PLATFORM = new FabricPlatform();
		// The backend is chosen at start, before any join, so the mode sent on join already
		// reflects Trinkets.
		if (FabricLoader.getInstance().isModLoaded("trinkets")) {
			ElytraSlotCompat.trinketsPresent = true;
			ElytraSlotBackends.set(new TrinketsElytraBackend());
		}
		if (FabricLoader.getInstance().isModLoaded("universal-graves")) {
			GravesCompat.init();
		}
		// The payload type must be registered before a join tries to send it.
		PayloadTypeRegistry.playS2C().register(ElytraModeSyncPayload.TYPE, ElytraModeSyncPayload.STREAM_CODEC);
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			sender.sendPacket(new ElytraModeSyncPayload(ElytraSlotBackends.current().isExternal()));
			// Relocation is queued on the server thread and runs after the join handler has
			// returned.
			server.execute(() -> ElytraSlotJoinLogic.relocateStrandedPanelElytra(handler.player));
		});
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			// alive is true on a return from the End. After a death the stack is copied only under
			// keepInventory; otherwise the new player's slot stays empty.
			if (alive || newPlayer.level().getGameRules().get(GameRules.KEEP_INVENTORY)) {
				((IElytraSlotPlayer) newPlayer).elytraslot_setElytraStackSilent(((IElytraSlotPlayer) oldPlayer).elytraslot_getElytraStack());
			}
		});
	}
}
