// Stand-in for Minecraft 1.21.11's NBT tags.
package net.minecraft.nbt;

public interface Tag {
}
