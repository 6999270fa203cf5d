// Stand-in for Minecraft 1.21.11's creative slot packet.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.ItemStack;

public record ServerboundSetCreativeModeSlotPacket(int slotNum, ItemStack itemStack) {
}
