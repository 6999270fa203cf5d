// Stand-in for UniversalGraves' inventory masks: how a mod's slots go into a grave and back.
package eu.pb4.graves.grave;

import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface GraveInventoryMask {
    void addToGrave(ServerPlayer player, ItemConsumer consumer);

    boolean moveToPlayerExactly(ServerPlayer player, ItemStack stack, int slot, @Nullable Tag extraData);

    boolean moveToPlayerClosest(ServerPlayer player, ItemStack stack, int intended, @Nullable Tag extraData);

    interface ItemConsumer {
        void addItem(ItemStack stack, int slot);
    }
}
