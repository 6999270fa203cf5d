package com.milelor.elytraslot;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Server-side join logic for the player's elytra container.
 */
public final class ElytraSlotJoinLogic {
	private ElytraSlotJoinLogic() {
	}

	/**
	 * If the player's elytra container still holds an item but the inventory menu has no panel slot
	 * to reach it, moves the item out: into the external backend's slot if that is empty, otherwise
	 * into the chest slot, the inventory, the offhand, or finally drops it on the ground.
	 */
	public static void relocateStrandedPanelElytra(ServerPlayer player) {
		IElytraSlotPlayer holder = (IElytraSlotPlayer) player;
		ItemStack elytra = holder.elytraslot_getElytraContainer().getItem(0);
		boolean panelInMenu = ElytraSlotUtil.hasPanelSlot(player.inventoryMenu);
		ElytraSlotConstants.LOGGER.info(
			"[elytraslot] relocate-check player={} containerElytra={} panelInMenu={} shouldShowPanel={} external={}",
			player.getName().getString(),
			elytra,
			panelInMenu,
			ElytraSlotUtil.shouldShowPanel(),
			ElytraSlotBackends.current().isExternal()
		);
		// Nothing to move when the container is empty, or when a panel slot still lets the player
		// take the item; with an external backend the panel reaches that backend, not the container.
		if (elytra.isEmpty() || panelInMenu && !ElytraSlotBackends.current().isExternal()) {
			return;
		}
		// Clear the unreachable panel slot silently, then place a copy of its item elsewhere.
		holder.elytraslot_getElytraContainer().setItemSilent(0, ItemStack.EMPTY);
		// The copy is placed instead of the original so the new slot does not share a stack with
		// the cleared container.
		ItemStack stack = elytra.copy();
		ElytraSlotBackend backend = ElytraSlotBackends.current();
		String where = null;
		// An occupied external slot is never overwritten; the item falls through to the vanilla
		// places.
		if (backend.isExternal() && backend.get(player).isEmpty()) {
			backend.set(player, stack, true);
			// Read back because the external backend may refuse the stack; if it stays empty, the
			// vanilla fallbacks run.
			if (!backend.get(player).isEmpty()) {
				where = "the Trinkets slot";
			}
		}
		if (where == null) {
			if (player.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
				// Filled only when empty, so nothing the player is wearing gets replaced.
				player.setItemSlot(EquipmentSlot.CHEST, stack);
				where = "the chest slot";
			} else if (player.getInventory().add(stack)) {
				where = "the inventory";
			} else if (player.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty()) {
				player.setItemSlot(EquipmentSlot.OFFHAND, stack);
				where = "the offhand";
			} else {
				// Last resort, so the item always ends up somewhere and is never lost.
				player.drop(stack, false);
				where = "the ground";
			}
		}
		ElytraSlotConstants.LOGGER.info(
			"[elytraslot] inventory panel disabled with an elytra inside — relocated it to {} for {}",
			where,
			player.getName().getString()
		);
	}

}
