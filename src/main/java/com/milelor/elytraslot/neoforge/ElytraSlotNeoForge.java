/*
 * Runs once when NeoForge constructs the mod. It sets Services.PLATFORM first, so later calls
 * reach the NeoForge platform. It then registers the attachment types on the mod bus, runs the
 * Curios setup only when Curios is loaded, and registers the config screen on the client only.
 */
package com.milelor.elytraslot.neoforge;

import com.milelor.elytraslot.ElytraSlotConstants;
import com.milelor.elytraslot.neoforge.attachment.ElytraAttachment;
import com.milelor.elytraslot.neoforge.client.ElytraSlotModNeoForgeClient;
import com.milelor.elytraslot.neoforge.event.curios.CuriosCompat;
import com.milelor.elytraslot.neoforge.platform.NeoForgePlatform;
import com.milelor.elytraslot.platform.Services;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * NeoForge entrypoint: hands Services the NeoForge platform, registers the slot's attachment, the Curios rules when
 * Curios is loaded, and the config screen.
 */
@Mod(ElytraSlotConstants.MOD_ID)
public final class ElytraSlotNeoForge {
    public ElytraSlotNeoForge(IEventBus modBus, ModContainer container) {
        Services.PLATFORM = new NeoForgePlatform();
        ElytraAttachment.ATTACHMENTS.register(modBus);
        if (ModList.get().isLoaded("curios")) {
            CuriosCompat.init();
        }
        // A dedicated server skips the client-only screen registration.
        if (FMLEnvironment.getDist().isClient()) {
            ElytraSlotModNeoForgeClient.registerConfigScreen(container);
        }
    }
}
