package com.milelor.elytraslot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * The built-in elytra-slot backend: the single-slot {@link ElytraSlotContainer} stored on the player.
 * {@link #get} / {@link #set} / {@link #hurt} delegate straight to that container.
 */
public final class ContainerBackend implements ElytraSlotBackend {

	/** The 1-slot container stored on the player via {@link IElytraSlotPlayer}. */
	private static ElytraSlotContainer container(Player player) {
		// The cast assumes every Player implements IElytraSlotPlayer; any other Player fails here
		// with a ClassCastException.
		return ((IElytraSlotPlayer) player).elytraslot_getElytraContainer();
	}

	@Override
	public ItemStack get(Player player) {
		return container(player).getItem(0);
	}

	@Override
	public void set(Player player, ItemStack stack, boolean silent) {
		// The silent path skips the container's usual update notification, which setItem would
		// send.
		ElytraSlotContainer c = container(player);
		if (silent) {
			c.setItemSilent(0, stack);
		} else {
			c.setItem(0, stack);
		}
	}

	@Override
	public boolean isExternal() {
		return false;
	}

	/**
	 * Applies durability damage to the slot item in place (server only). When the item breaks, the
	 * break event is broadcast and the chest-slot attribute modifiers and location-based enchantment
	 * effects of the pre-break item are removed.
	 */
	@Override
	public void hurt(Player player, int amount) {
		ItemStack stack = get(player);
		// An empty slot takes no damage and never reaches the break callback.
		if (stack.isEmpty()) {
			return;
		}
		// Damage is applied only on the server; on a client this method does nothing.
		if (player.level() instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
			// Copied before damage because the break shrinks the live stack, and the callback
			// still needs the original modifiers and enchantments to undo them.
			final ItemStack preBreakSnapshot = stack.copy();
			stack.hurtAndBreak(amount, serverLevel, serverPlayer, brokenItem -> {
				// The chest slot's break event, so clients show the chest-item break effect for this
				// slot as well.
				player.level().broadcastEntityEvent(player, EntityEvent.CHEST_BREAK);
				final AttributeMap attributes = player.getAttributes();
				// Removes exactly the modifiers the item granted in the chest slot; attributes the
				// player lacks are skipped.
				preBreakSnapshot.forEachModifier(
						EquipmentSlot.CHEST,
						(attribute, modifier) -> {
							final AttributeInstance instance = attributes.getInstance(attribute);
							if (instance != null) {
								instance.removeModifier(modifier);
							}
						}
				);
				EnchantmentHelper.stopLocationBasedEffects(preBreakSnapshot, player, EquipmentSlot.CHEST);
				ElytraSlotConstants.LOGGER.info("[elytraslot] custom-slot elytra broke item={}", brokenItem);
			});
		}
	}
}
