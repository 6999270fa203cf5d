package com.milelor.elytraslot.forge;

import com.milelor.elytraslot.ElytraSlot;
import com.milelor.elytraslot.forge.compat.curios.CuriosCompat;
import com.milelor.elytraslot.host.JoinHandling;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Forge entrypoint. Initializes the loader-free {@link ElytraSlot} core, installs the {@link ForgePlatform}, and —
 * when present — wires Curios as the slot host; on the client it runs the client initialization.
 */
@Mod("elytraslot")
public final class ElytraSlotForge {
    public ElytraSlotForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The check happens once; its result decides both the early registration and the setup
        // listener below.
        boolean curiosPresent = ModList.get().isLoaded("curios");
        if (curiosPresent) {
            // Registration runs before ElytraSlot.init so the Curios host exists when the core
            // sets up.
            try {
                CuriosCompat.register();
            } catch (Throwable t) {
                ElytraSlot.LOGGER.error("Curios integration failed to initialize; using the built-in slot", t);
            }
        }
        ElytraSlot.init(new ForgePlatform());
        ForgeNetwork.init();
        if (curiosPresent) {
            // enqueueWork defers the work to the main thread after common setup, which is not safe
            // to touch from the parallel setup phase.
            modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
                try {
                    CuriosCompat.registerGliderCurios();
                } catch (Throwable t) {
                    ElytraSlot.LOGGER.error("Failed to register Curios glider behavior", t);
                }
            }));
        }

        // On login, send the host sync and relocate stranded elytra on the next server tick.
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                JoinHandling.sendHostSync(player);
                MinecraftServer server = player.m_20194_();
                if (server != null) {
                    // Relocation waits one server tick, after the login sync has gone out and the
                    // player is fully set up.
                    JoinHandling.nextTick(server, () -> JoinHandling.relocateStrandedElytra(player));
                }
            }
        });
        // When a player starts tracking another player, send the viewer that player's panel slot.
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.StartTracking event) -> {
            // Only a server-side viewer can be sent a packet.
            if (!(event.getEntity() instanceof ServerPlayer viewer)) return;
            Entity target = event.getTarget();
            if (target instanceof Player subject) {
                JoinHandling.sendPanelTo(viewer, subject);
            }
        });

        // Client initialization is kept behind this check so dedicated servers never load client
        // classes.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ElytraSlotForgeClient.init();
        }
    }
}
