// Stand-in for Minecraft 1.21.11's creative tabs.
package net.minecraft.world.item;

import java.util.Locale;
import net.minecraft.resources.Identifier;

public class CreativeModeTab {
    private final Type type;

    public CreativeModeTab(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Identifier getBackgroundTexture() {
        // Named after the type; Minecraft defaults to the items texture.
        return Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_" + type.name().toLowerCase(Locale.ROOT) + ".png");
    }

    public enum Type {
        CATEGORY, INVENTORY, HOTBAR, SEARCH
    }
}
