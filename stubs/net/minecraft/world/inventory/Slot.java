// Stand-in for Minecraft 1.21.11's menu slots.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { container.setItem(slot, stack); container.setChanged(); }
    public void setByPlayer(ItemStack stack) { set(stack); }
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    @Nullable public Identifier getNoItemIcon() { return null; }
}
