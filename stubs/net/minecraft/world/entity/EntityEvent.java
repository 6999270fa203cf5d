// Stand-in for Minecraft 1.21.11's entity event ids.
package net.minecraft.world.entity;

public final class EntityEvent {
    public static final byte CHEST_BREAK = 50;
}
