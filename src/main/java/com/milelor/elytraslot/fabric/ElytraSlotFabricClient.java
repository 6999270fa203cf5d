package com.milelor.elytraslot.fabric;

import com.milelor.elytraslot.ElytraModeSyncPayload;
import com.milelor.elytraslot.ElytraSlotBackends;
import com.milelor.elytraslot.compat.trinkets.TrinketsElytraBackend;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Fabric client entrypoint: takes the server's slot mode, so the client shows the panel as the server does.
 */
public final class ElytraSlotFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// A true flag means the server uses Trinkets. The client then uses a Trinkets backend too,
		// and otherwise the shared container backend, so both sides agree on the panel.
		ClientPlayNetworking.registerGlobalReceiver(ElytraModeSyncPayload.TYPE, (payload, context) ->
				ElytraSlotBackends.set(payload.external() ? new TrinketsElytraBackend() : ElytraSlotBackends.containerBackend()));
	}
}
