// Stand-in for Minecraft 1.21.11's menu types.
package net.minecraft.world.inventory;

public final class MenuType<T> {
}
