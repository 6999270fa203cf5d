// Stand-in for Trinkets' access to one stack of a slot (each slot holds one).
package eu.pb4.trinkets.api;

import net.minecraft.world.item.ItemStack;

public record TrinketSlotAccess(TrinketAttachment attachment, String slotId, int index) {
    public boolean isValid() { return index == 0 && attachment.hasSlot(slotId); }
    public ItemStack get() { return attachment.stacks.getOrDefault(slotId, ItemStack.EMPTY); }
    public void set(ItemStack stack) { attachment.stacks.put(slotId, stack); }
}
