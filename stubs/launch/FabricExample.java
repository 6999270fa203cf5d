// The host's part of the Fabric example: the mod started as Fabric starts it, one player with an elytra in the panel.
package launch;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class FabricExample {
    private FabricExample() {
    }

    public static void main(String[] args) throws Exception {
        FabricHost.start();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level, "Player");
        FabricHost.join(player);
        int panel = player.inventoryMenu.slots.size() - 1;
        player.inventoryMenu.setCarried(new ItemStack(Items.ELYTRA));
        player.inventoryMenu.clicked(panel, 0, ClickType.PICKUP, player);
        System.out.println("placed through the menu: slot " + panel + " holds " + player.inventoryMenu.getSlot(panel).getItem());

        CompoundTag saved = new CompoundTag();
        player.saveWithoutId(new ValueOutput(saved));
        ServerPlayer reloaded = new ServerPlayer(level, "Player");
        reloaded.load(new ValueInput(saved));
        FabricHost.join(reloaded);
        System.out.println("after save and reload: slot " + panel + " holds " + reloaded.inventoryMenu.getSlot(panel).getItem());

        System.out.println("in the air, starts gliding: " + reloaded.tryToStartFallFlying());
        for (int tick = 0; tick < 40; tick++) reloaded.tick();
        System.out.println("after 40 ticks: gliding " + reloaded.isFallFlying() + ", slot holds " + reloaded.inventoryMenu.getSlot(panel).getItem());
    }
}
