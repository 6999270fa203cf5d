// Stand-in for Minecraft 1.21.11's player abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
