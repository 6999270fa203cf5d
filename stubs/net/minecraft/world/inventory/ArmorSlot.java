// Stand-in for Minecraft 1.21.11's armor slots of the inventory menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft, items cursed with binding can still be taken out.
 */
public class ArmorSlot extends Slot {
    private final LivingEntity owner;
    private final EquipmentSlot slot;

    public ArmorSlot(Container container, LivingEntity owner, EquipmentSlot slot, int slotIndex, int x, int y) {
        super(container, slotIndex, x, y);
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return owner.isEquippableInSlot(stack, slot);
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }
}
