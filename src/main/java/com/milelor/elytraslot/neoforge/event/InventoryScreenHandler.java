/*
 * Plays the elytra equip sound on the client each time an elytra-like item appears in the local
 * player's elytra slot. After each tick it finds that slot in the inventory menu. It then compares
 * the slot's contents with the previous check, which is kept in a static flag.
 */
package com.milelor.elytraslot.neoforge.event;

import com.milelor.elytraslot.ElytraSlotConstants;
import com.milelor.elytraslot.ElytraSlotUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Client event handler: plays the elytra equip sound when an elytra is placed into the elytra slot.
 */
@EventBusSubscriber(modid = ElytraSlotConstants.MOD_ID, value = Dist.CLIENT)
public final class InventoryScreenHandler {

    /**
     * Whether the slot held an elytra-like item at the last check. It is static, so it is shared
     * by every tick event and never cleared here.
     */
    private static boolean hadElytra = false;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Ticks for other players on the client are skipped, so the flag tracks only the local
        // player.
        if (player != Minecraft.getInstance().player) return;

        for (Slot s : player.inventoryMenu.slots) {
            // The slot is recognized by an empty-slot icon in this mod's namespace, and the loop
            // stops at the first match.
            if (s.getNoItemIcon() != null && ElytraSlotConstants.MOD_ID.equals(s.getNoItemIcon().getNamespace())) {
                boolean hasElytra = ElytraSlotUtil.isElytraLike(s.getItem());
                // The sound plays only on the change from no elytra to elytra, not on every tick
                // the elytra stays.
                if (hasElytra && !hadElytra) {
                    player.playSound(SoundEvents.ARMOR_EQUIP_ELYTRA.value(), 1.0f, 1.0f);
                }
                hadElytra = hasElytra;
                break;
            }
        }
    }
}
