// Stand-in for Minecraft 1.21.11's server side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.connection = this;
    }

    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        if (!player.hasInfiniteMaterials()) return;
        ItemStack stack = packet.itemStack();
        boolean validSlot = packet.slotNum() >= 1 && packet.slotNum() <= 45;
        boolean validStack = stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize();
        // Unlike Minecraft, a negative slot number never drops the stack here; it is simply
        // ignored.
        if (validSlot && validStack) {
            player.inventoryMenu.getSlot(packet.slotNum()).setByPlayer(stack);
        }
    }
}
