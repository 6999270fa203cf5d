/*
 * Decides through the Curios equip event where elytra-like stacks may go. They may go only into
 * the curio slot with the identifier "elytra", and not while the player wears an elytra-like item
 * in the chest armor slot. Other stacks and non-player entities leave the event's result
 * unchanged.
 */
package com.milelor.elytraslot.neoforge.event.curios;

import com.milelor.elytraslot.ElytraSlotUtil;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioCanEquipEvent;

/**
 * Curios API integration for NeoForge.
 *
 * Restricts elytra-like items to the "elytra" curio slot, and blocks it
 * while an elytra-like item is worn in the chest armor slot.
 */
public final class CuriosCompat {

    private CuriosCompat() {}

    /**
     * Must be called for the listener to receive events, because the class's static handlers are
     * registered on the NeoForge bus here.
     */
    public static void init() {
        NeoForge.EVENT_BUS.register(CuriosCompat.class);
    }

    @SubscribeEvent
    public static void onCurioCanEquip(CurioCanEquipEvent event) {
        // Returning leaves the event's result as it already was, so only elytra-like stacks are
        // affected.
        if (!ElytraSlotUtil.isElytraLike(event.getStack())) return;

        if (event.getEntity() instanceof Player player) {
            String slotId = event.getSlotContext().identifier();
            if (slotId.equals("elytra")) {
                // An elytra-like item already worn as chest armor blocks the curio slot, so the
                // player does not wear one in both places.
                if (ElytraSlotUtil.isElytraLike(player.getItemBySlot(EquipmentSlot.CHEST))) {
                    event.setEquipResult(false);
                    return;
                }

                CuriosApi.getCuriosInventory(player).ifPresent(inventory -> {
                    inventory.getCurios().forEach((id, stacksHandler) -> {
                        if (!id.equals("elytra")) return;
                        if (ElytraSlotUtil.isElytraLike(stacksHandler.getStacks().getStackInSlot(0))) {
                            event.setEquipResult(false);
                        }
                    });
                });

                event.setEquipResult(true);
            } else {
                // Every other curio slot rejects elytra-like items.
                event.setEquipResult(false);
            }
        }
    }
}
