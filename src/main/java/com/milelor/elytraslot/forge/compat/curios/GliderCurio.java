/*
 * Supplies the Curios item behavior for a glider. canEquip allows the item only when Curios is the
 * active host for the entity and the slot id is "elytra", and refuses it when a glider already
 * sits in the chest slot or, for a player, in the built-in slot, so at most one glider is worn.
 * canEquipFromUse adds the same host check before deferring to canEquip. onEquipFromUse plays the
 * sound that getEquipSound picks. The single shared INSTANCE holds no state.
 */
package com.milelor.elytraslot.forge.compat.curios;

import com.milelor.elytraslot.Gliders;
import com.milelor.elytraslot.host.ElytraHosts;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios {@link ICurioItem} for an elytra worn in the host's {@code elytra} slot: decides whether it may be equipped
 * there, including from use, and plays the equip sound. No glide logic lives here.
 */
public final class GliderCurio implements ICurioItem {
    static final GliderCurio INSTANCE = new GliderCurio();

    private GliderCurio() {
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // With no entity there is nothing to check against, so equipping is allowed.
        if (entity == null) return true;
        if (ElytraHosts.forSide(entity) != CuriosHost.INSTANCE || !"elytra".equals(slotContext.identifier())) {
            return false;
        }
        // Both slots are checked so that a glider already in the chest slot or in the built-in
        // slot blocks a second one here.
        return !Gliders.isGlider(entity.m_6844_(EquipmentSlot.CHEST))
                && !(entity instanceof Player player && Gliders.isGlider(ElytraHosts.BUILTIN.get(player)));
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Unlike canEquip, a null entity returns false here.
        return entity != null && ElytraHosts.forSide(entity) == CuriosHost.INSTANCE
                && canEquip(slotContext, stack);
    }

    @Override
    public void onEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Plays the equip sound unless the entity is silent.
        LivingEntity entity = slotContext.entity();
        if (entity == null || entity.m_20067_()) return;
        ICurio.SoundInfo equipSound = getEquipSound(slotContext, stack);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                equipSound.soundEvent(), entity.m_5720_(), equipSound.volume(), equipSound.pitch());
    }

    @Override
    public ICurio.SoundInfo getEquipSound(SlotContext slotContext, ItemStack stack) {
        // A stack that is not Equipable falls back to a fixed default sound; volume and pitch are
        // always 1.
        Equipable equipable = Equipable.m_269088_(stack);
        return new ICurio.SoundInfo(equipable != null ? equipable.m_150681_() : SoundEvents.f_11674_,
                1.0F, 1.0F);
    }
}
