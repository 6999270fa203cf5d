package com.milelor.elytraslot;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The panel's slot in the inventory menu, left of the inventory: it takes only elytra-like items.
 */
public class ElytraPanelSlot extends Slot {
	private static final Identifier EMPTY_ICON = Identifier.fromNamespaceAndPath(ElytraSlotConstants.MOD_ID, "container/slot/elytra");

	public ElytraPanelSlot(Container container) {
		// Index 0 is the container's only slot. An x of -24 puts the slot 24 pixels left of the
		// menu's left edge, beside the inventory.
		super(container, 0, -24, 8);
	}

	@Override
	public boolean mayPlace(ItemStack stack) {
		return ElytraSlotUtil.isElytraLike(stack);
	}

	@Override
	public Identifier getNoItemIcon() {
		return EMPTY_ICON;
	}
}
