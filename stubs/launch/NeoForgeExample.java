// The host's part of the NeoForge example: the mod constructed as FML constructs it, one player with an elytra in the panel dies.
package launch;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gamerules.GameRules;

public final class NeoForgeExample {
    private NeoForgeExample() {
    }

    public static void main(String[] args) throws Exception {
        NeoForgeHost.start();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level, "Player");
        NeoForgeHost.join(player);
        int panel = player.inventoryMenu.slots.size() - 1;
        player.inventoryMenu.setCarried(new ItemStack(Items.ELYTRA));
        player.inventoryMenu.clicked(panel, 0, ClickType.PICKUP, player);
        System.out.println("placed through the menu: slot " + panel + " holds " + player.inventoryMenu.getSlot(panel).getItem());

        level.getGameRules().set(GameRules.KEEP_INVENTORY, false);
        player.kill(level);
        System.out.println("after death: slot " + panel + " holds " + player.inventoryMenu.getSlot(panel).getItem());
        for (Object entity : level.entities) {
            if (entity instanceof ItemEntity item) System.out.println("dropped on the ground: " + item.getItem());
        }
    }
}
