package com.milelor.elytraslot.host;

import com.milelor.elytraslot.Gliders;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Equipping a glider by right-click into the panel or the active host.
 * Returns null when the vanilla behaviour should run instead.
 */
public final class GliderEquip {
    private GliderEquip() {
    }

    @Nullable
    public static InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only chest gliders are handled, and only while the chest slot holds no glider, since a
        // worn chest glider is vanilla's case.
        if (!Gliders.isChestGlider(stack)) return null;
        if (Gliders.isGlider(player.m_6844_(EquipmentSlot.CHEST))) return null;

        ElytraHost host = ElytraHosts.forSide(player);

        // The panel takes the click unless another host is active and the
        // panel holds no glider; a host that handles the equip itself is left alone.
        if (host.isBuiltin()
                || Gliders.isGlider(ElytraHosts.BUILTIN.get(player))) {
            host = ElytraHosts.BUILTIN;
        } else if (!host.managesUseEquip()) {
            ItemStack occupant = host.get(player);
            // An empty host slot must accept the stack; an occupied one must hold a glider to be
            // swapped. Otherwise vanilla handles the click.
            if (occupant.m_41619_()
                    ? !host.canAccept(player, stack)
                    : !Gliders.isGlider(occupant)) {
                return null;
            }
        } else {
            return null;
        }

        ItemStack equipped = host.get(player);

        // A cursed item never comes off by choice, and the same item is not
        // swapped for itself.
        if (EnchantmentHelper.m_44920_(equipped)
                || ItemStack.m_41728_(stack, equipped)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Copied before the set overwrites the slot, so the displaced item survives.
        ItemStack previous = equipped.m_41777_();
        // Only one item goes into the slot; a refused set leaves the hand stack unchanged.
        if (!host.set(player, stack.m_255036_(1), false)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.m_5776_()) {
            player.m_36246_(Stats.f_12982_.m_12902_(stack.m_41720_()));
        }

        // A single held item is replaced in hand by the displaced glider, or by the emptied stack
        // when nothing was displaced.
        if (stack.m_41613_() <= 1) {
            stack.m_41764_(0);
            return InteractionResultHolder.m_19092_(
                    previous.m_41619_() ? stack : previous,
                    level.m_5776_()
            );
        } else {
            // From a larger stack one item is taken, and the displaced item goes to the inventory.
            stack.m_41774_(1);

            if (!previous.m_41619_() && !player.m_150109_().m_36054_(previous)) {
                // Inventory full: drop the displaced item.
                player.m_36176_(previous, false);
            }

            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
    }
}
