// Stand-in for Minecraft 1.21.11's client: its player and screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public Player player;
    @Nullable
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        // A fixed 320 by 240 here, not the window's scaled size.
        if (screen != null) screen.init(this, 320, 240);
    }
}
