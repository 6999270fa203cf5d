// Stand-in for Minecraft 1.21.11's game rules.
package net.minecraft.world.level.gamerules;

public final class GameRule<T> {
    final T defaultValue;

    public GameRule(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
