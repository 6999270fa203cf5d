package com.milelor.elytraslot.fabric;

import com.milelor.elytraslot.ElytraModeSyncPayload;
import com.milelor.elytraslot.ElytraSlotBackends;
import com.milelor.elytraslot.ElytraSlotCompat;
import com.milelor.elytraslot.ElytraSlotJoinLogic;
import com.milelor.elytraslot.compat.trinkets.TrinketsElytraBackend;
import com.milelor.elytraslot.fabric.compat.graves.GravesCompat;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Fabric entrypoint: picks the Trinkets backend when Trinkets is loaded, hooks UniversalGraves, and on join sends
 * the slot mode and relocates an elytra that the panel no longer reaches.
 */
public final class ElytraSlotFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		if (FabricLoader.getInstance().isModLoaded("trinkets")) {
			ElytraSlotCompat.trinketsPresent = true;
			ElytraSlotBackends.set(new TrinketsElytraBackend());
		}
		if (FabricLoader.getInstance().isModLoaded("universal-graves")) {
			GravesCompat.init();
		}
		PayloadTypeRegistry.playS2C().register(ElytraModeSyncPayload.TYPE, ElytraModeSyncPayload.STREAM_CODEC);
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			sender.sendPacket(new ElytraModeSyncPayload(ElytraSlotBackends.current().isExternal()));
			server.execute(() -> ElytraSlotJoinLogic.relocateStrandedPanelElytra(handler.player));
		});
	}
}
