// Stand-in for Minecraft 1.21.11's attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
