// Stand-in for Minecraft 1.21.11's play-phase packet buffers.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
