/*
 * Shows two buttons over whatever screen opened it. The first flips showInventoryPanel on the
 * config object and relabels itself at once. Done, like any other close, goes through onClose,
 * which saves the config and hands the client back to the parent screen, so the toggle reaches
 * disk only then.
 */
package com.milelor.elytraslot.client;

import com.milelor.elytraslot.ElytraSlotConfig;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The config screen: a toggle for {@link ElytraSlotConfig#showInventoryPanel}, and Done, which saves and returns.
 */
public class ElytraSlotConfigScreen extends Screen {
    private final Screen parent;

    public ElytraSlotConfigScreen(Screen parent) {
        super(Component.literal("Elytra Slot"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ElytraSlotConfig config = ElytraSlotConfig.get();
        // Both buttons are 200 wide and start at width/2 - 100. The toggle's top sits 24 above the
        // middle and Done's 4 below, leaving 8 pixels between them: at height 240 they span 96–116
        // and 124–144.
        addRenderableWidget(Button.builder(panelLabel(config), button -> {
            config.showInventoryPanel = !config.showInventoryPanel;
            button.setMessage(panelLabel(config));
        }).bounds(this.width / 2 - 100, this.height / 2 - 24, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(this.width / 2 - 100, this.height / 2 + 4, 200, 20).build());
    }

    private static Component panelLabel(ElytraSlotConfig config) {
        return Component.literal("Show inventory panel: " + (config.showInventoryPanel ? "ON" : "OFF"));
    }

    @Override
    public void onClose() {
        ElytraSlotConfig.get().save();
        this.minecraft.setScreen(this.parent);
    }
}
