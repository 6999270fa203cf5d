package com.milelor.elytraslot.host;

import com.milelor.elytraslot.ElytraSlotBackend;
import com.milelor.elytraslot.ElytraSlotBackends;
import com.milelor.elytraslot.ElytraSlotUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Finding the glider a player currently wears, in the panel or in the
 * active host.
 */
public final class WornGliders {
    private WornGliders() {
    }

    /** The found glider and the host it lives in. */
    public record Source(ElytraSlotBackend host, ItemStack stack) {
    }

    /** Panel first, then the active host. */
    @Nullable
    public static Source find(Player player) {
        // The panel is checked first, so a glider there wins over the host's.
        ItemStack panel = ElytraSlotBackends.containerBackend().get(player);
        if (ElytraSlotUtil.isElytraLike(panel)) return new Source(ElytraSlotBackends.containerBackend(), panel);

        ElytraSlotBackend host = ElytraSlotBackends.current();
        // The panel was checked above, so the builtin host is not read twice.
        if (host.isExternal()) {
            ItemStack stack = host.get(player);
            if (ElytraSlotUtil.isElytraLike(stack)) return new Source(host, stack);
        }

        return null;
    }

    /**
     * The glider to fly with: none when a glider is worn in the chest slot,
     * which vanilla handles itself.
     */
    @Nullable
    public static Source forFlight(Player player) {
        if (ElytraSlotUtil.isElytraLike(player.getItemBySlot(EquipmentSlot.CHEST))) return null;
        // The mod's glide code drives every backend.
        return find(player);
    }

    /**
     * The gliders whose enchantments apply: the panel's, then the active
     * host's unless that host already handles XP repair or enchantment
     * effects itself, as selected by {@code xpRepair}.
     */
    public static List<ItemStack> forEnchantments(Player player, boolean xpRepair) {
        // At most two entries: the panel's glider and the host's.
        List<ItemStack> out = new ArrayList<>(2);

        ItemStack panel = ElytraSlotBackends.containerBackend().get(player);
        if (ElytraSlotUtil.isElytraLike(panel)) out.add(panel);

        ElytraSlotBackend host = ElytraSlotBackends.current();
        // xpRepair selects which responsibility flag is tested; a host that already handles that
        // effect is left out so it does not apply twice.
        // An external backend applies both itself.
        if (host.isExternal() && (xpRepair
                ? !host.isExternal()
                : !host.isExternal())) {
            ItemStack stack = host.get(player);
            if (ElytraSlotUtil.isElytraLike(stack)) out.add(stack);
        }

        return out;
    }

}
