// Stand-in for Minecraft 1.21.11's player inventories: 36 slots, then feet, legs, chest, head and offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private static final EquipmentSlot[] EQUIPMENT = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};
    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public Inventory(Player player) {
        this.player = player;
    }

    @Override public int getContainerSize() { return 41; }
    /**
     * Slots past 40 throw here; Minecraft gives the empty stack.
     */
    @Override public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : player.getItemBySlot(EQUIPMENT[slot - 36]); }
    @Override public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }
    @Override public void setChanged() { }
    @Override public boolean stillValid(Player who) { return who == player; }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack);
        else player.setItemSlot(EQUIPMENT[slot - 36], stack);
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void clearContent() {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY);
    }

    /** Puts the stack into the first empty slot of the 36; false when there is none. */
    public boolean add(ItemStack stack) {
        // Unlike Minecraft, matching stacks are not topped up first.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copyAndClear());
                return true;
            }
        }
        return false;
    }

    public void dropAll() {
        for (int i = 0; i < getContainerSize(); i++) player.drop(removeItemNoUpdate(i), true, false);
    }
}
