// Stand-in for Minecraft 1.21.11's menus: slots, the carried stack and plain pickup clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }

    /** A pickup click: -999 throws the carried stack, else takes the slot's stack or places the carried one. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // The button is ignored: right click throws the whole stack, not one as in Minecraft.
        if (slotId == -999) {
            player.drop(carried, true);
            carried = ItemStack.EMPTY;
            return;
        }
        Slot slot = slots.get(slotId);
        if (carried.isEmpty()) {
            carried = slot.remove(slot.getItem().getCount());
        } else if (!slot.hasItem() && slot.mayPlace(carried)) {
            slot.setByPlayer(carried.split(slot.getMaxStackSize()));
        }
    }
}
