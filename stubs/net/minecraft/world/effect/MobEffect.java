// Stand-in for Minecraft 1.21.11's mob effects.
package net.minecraft.world.effect;

public class MobEffect {
}
