package com.milelor.elytraslot.host;

import com.milelor.elytraslot.Gliders;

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
    public record Source(ElytraHost host, ItemStack stack) {
    }

    /** Panel first, then the active host. */
    @Nullable
    public static Source find(Player player) {
        // The panel is checked first, so a glider there wins over the host's.
        ItemStack panel = BuiltinHost.container(player).m_8020_(0);
        if (Gliders.isGlider(panel)) return new Source(ElytraHosts.BUILTIN, panel);

        ElytraHost host = ElytraHosts.forSide(player);
        // The panel was checked above, so the builtin host is not read twice.
        if (!host.isBuiltin()) {
            ItemStack stack = host.get(player);
            if (Gliders.isGlider(stack)) return new Source(host, stack);
        }

        return null;
    }

    /**
     * The glider to fly with: none when a glider is worn in the chest slot,
     * which vanilla handles itself.
     */
    @Nullable
    public static Source forFlight(Player player) {
        if (Gliders.isGlider(player.m_6844_(EquipmentSlot.CHEST))) return null;
        Source source = find(player);
        // Hosts that manage flight handle it themselves.
        if (source != null && !source.host().managesFlight()) return source;
        return null;
    }

    /**
     * The gliders whose enchantments apply: the panel's, then the active
     * host's unless that host already handles XP repair or enchantment
     * effects itself, as selected by {@code xpRepair}.
     */
    public static List<ItemStack> forEnchantments(Player player, boolean xpRepair) {
        // At most two entries: the panel's glider and the host's.
        List<ItemStack> out = new ArrayList<>(2);

        ItemStack panel = BuiltinHost.container(player).m_8020_(0);
        if (Gliders.isGlider(panel)) out.add(panel);

        ElytraHost host = ElytraHosts.forSide(player);
        // xpRepair selects which responsibility flag is tested; a host that already handles that
        // effect is left out so it does not apply twice.
        if (!host.isBuiltin() && (xpRepair
                ? !host.managesXpRepair()
                : !host.managesEnchantmentEffects())) {
            ItemStack stack = host.get(player);
            if (Gliders.isGlider(stack)) out.add(stack);
        }

        return out;
    }

}
