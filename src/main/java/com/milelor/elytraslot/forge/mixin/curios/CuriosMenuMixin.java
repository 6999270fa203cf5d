package com.milelor.elytraslot.forge.mixin.curios;

import com.milelor.elytraslot.Gliders;
import com.milelor.elytraslot.forge.compat.curios.CuriosHost;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import top.theillusivec4.curios.common.inventory.CurioSlot;
import top.theillusivec4.curios.common.inventory.container.CuriosContainer;
import top.theillusivec4.curios.common.inventory.container.CuriosContainerV2;

/**
 * Curios' {@code quickMoveStack} asks {@code Mob.getEquipmentSlotForItem}
 * where a shift-clicked item belongs, which sends a glider to the chest slot.
 *
 * Redirect that lookup and keep a glider out of the chest slot when it is
 * shift-clicked out of a curio slot, or when the Curios glider slot is empty
 * and accepts it. Every other case keeps the vanilla answer.
 */
@Mixin({CuriosContainer.class, CuriosContainerV2.class})
public abstract class CuriosMenuMixin {

    @Redirect(
            method = "quickMoveStack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Mob;getEquipmentSlotForItem(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/entity/EquipmentSlot;"
            )
    )
    private EquipmentSlot elytraslot$dontRouteGliderToChest(ItemStack stack,
                                                            Player player,
                                                            int index) {
        // Computes the answer the redirected call would have given, so every early return below
        // behaves like the unmodified code.
        EquipmentSlot original = Mob.m_147233_(stack);

        // Only a glider headed for the chest slot is rerouted; anything else, or a chest item that
        // is not a glider, keeps its vanilla slot.
        if (original != EquipmentSlot.CHEST || !Gliders.isGlider(stack)) {
            return original;
        }

        AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;
        // An index outside the menu's slot list has no source slot to inspect, so the vanilla
        // answer stands.
        if (index < 0 || index >= self.f_38839_.size()) {
            return original;
        }

        Slot source = self.f_38839_.get(index);
        // A glider shift-clicked out of a curio slot would otherwise be pushed into the chest
        // slot; MAINHAND sends it to the main inventory instead.
        if (source instanceof CurioSlot) {
            return EquipmentSlot.MAINHAND;
        }
        // The glider slot must be both empty and able to accept the stack, otherwise the chest
        // slot keeps its vanilla claim.
        if (CuriosHost.INSTANCE.get(player).m_41619_() && CuriosHost.INSTANCE.canAccept(player, stack)) {
            return EquipmentSlot.MAINHAND;
        }
        return original;
    }
}
