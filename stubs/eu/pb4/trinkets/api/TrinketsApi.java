// Stand-in for Trinkets' API.
package eu.pb4.trinkets.api;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class TrinketsApi {
    private TrinketsApi() {
    }

    /** Damages a worn trinket; a broken one leaves its slot empty. */
    public static void hurtAndBreakItemStack(ItemStack stack, int amount, LivingEntity entity, TrinketSlotAccess access) {
        if (entity.level() instanceof ServerLevel level) {
            stack.hurtAndBreak(amount, level, entity instanceof ServerPlayer player ? player : null, item -> access.set(ItemStack.EMPTY));
        }
    }
}
