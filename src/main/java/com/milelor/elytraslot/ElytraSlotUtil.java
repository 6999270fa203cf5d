package com.milelor.elytraslot;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Elytra-slot helpers. Elytra detection is by the presence of the {@link DataComponents#GLIDER}
 * component, so it matches the vanilla elytra and any item that opts into gliding via its
 * components, not a hard-coded item id.
 */
public class ElytraSlotUtil {
	public static boolean isElytraLike(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		// Any stack with the GLIDER component counts, whatever its item id.
		return stack.has(DataComponents.GLIDER);
	}

	/**
	 * Whether the player-facing inventory elytra panel should render.
	 *
	 * <p>When the backend is not external (the container backend) the panel always shows. With an
	 * external backend it shows only if {@link ElytraSlotConfig#showInventoryPanel} is on.
	 */
	public static boolean shouldShowPanel() {
		// With the container backend the panel is the only way to reach the slot, so the config
		// cannot hide it.
		return !ElytraSlotBackends.current().isExternal() || ElytraSlotConfig.get().showInventoryPanel;
	}

	/**
	 * True when {@code menu} currently holds at least one slot backed by an
	 * {@link ElytraPanelBacking} container. Reads the live menu rather than the config.
	 */
	public static boolean hasPanelSlot(AbstractContainerMenu menu) {
		if (menu == null) {
			return false;
		}
		for (Slot s : menu.slots) {
			// Matches by marker interface, so any container implementing ElytraPanelBacking counts
			// as a panel slot.
			if (s != null && s.container instanceof ElytraPanelBacking) {
				return true;
			}
		}
		return false;
	}
}
