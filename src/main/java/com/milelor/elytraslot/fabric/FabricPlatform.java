package com.milelor.elytraslot.fabric;

import com.milelor.elytraslot.ElytraSlotBackends;
import com.milelor.elytraslot.platform.IAccessoryPlatform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Routes every call to the active elytra slot backend: the player's container, or Trinkets.
 */
public class FabricPlatform implements IAccessoryPlatform {
	@Override public ItemStack getElytraSlot(Player player) { return ElytraSlotBackends.current().get(player); }
	/**
	 * The backend is looked up on every call, so a backend set later by the mode payload takes
	 * effect at once.
	 */
	@Override public void setElytraSlot(Player player, ItemStack stack) { ElytraSlotBackends.current().set(player, stack, false); }
	@Override public boolean isDelegated() { return ElytraSlotBackends.current().isExternal(); }
}
