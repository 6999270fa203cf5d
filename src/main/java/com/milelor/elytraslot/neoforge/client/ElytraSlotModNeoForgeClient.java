/*
 * Registers a factory with NeoForge so the mod list can open ElytraSlotConfigScreen, handing it
 * the mod list screen.
 */
package com.milelor.elytraslot.neoforge.client;

import com.milelor.elytraslot.client.ElytraSlotConfigScreen;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ElytraSlotModNeoForgeClient {
    /**
     * Private constructor blocks instantiation, since the class only offers a static helper.
     */
    private ElytraSlotModNeoForgeClient() {
    }

    public static void registerConfigScreen(ModContainer modContainer) {
        modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                (container, modListScreen) -> new ElytraSlotConfigScreen(modListScreen)
        );
    }
}
