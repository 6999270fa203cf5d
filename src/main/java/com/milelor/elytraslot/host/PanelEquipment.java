/*
 * Makes the panel's one item act like a worn chest item for the player. onEquip plays the equip
 * sound and sends the game event when that item changes. modifiers turns the item's chest-slot
 * attribute modifiers into panel-specific ones. detectChanges runs on the server, swaps those
 * modifiers and sends the new item to clients. detectChanges keeps the holder's last-synced stack
 * as shared state, and it must not overwrite that stack until the old modifiers are removed,
 * because they are rebuilt from it.
 */
package com.milelor.elytraslot.host;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.milelor.elytraslot.mixin.EntityAccessor;
import com.milelor.elytraslot.net.SlotSyncPacket;
import com.milelor.elytraslot.platform.Platform;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * The panel from the player's side: equip sound, attribute modifiers,
 * client sync and break effects.
 */
public final class PanelEquipment {
    /**
     * The slot the panel presents its item as.
     */
    public static final EquipmentSlot PRESENTED_SLOT = EquipmentSlot.CHEST;

    /**
     * Salt for the attribute-modifier ID re-keying below.
     */
    private static final String REKEY_SALT = "elytraslot:panel/";

    private PanelEquipment() {
    }

    /**
     * Equip sound and game event when the panel's item changes, as vanilla
     * does for armor.
     */
    public static void onEquip(Player player, ItemStack oldStack, ItemStack newStack) {
        // True only when both stacks are empty, so nothing came off and nothing went on.
        boolean swappedForNothing = newStack.m_41619_() && oldStack.m_41619_();
        boolean presentedItemChanged = !ItemStack.m_150942_(oldStack, newStack);

        // Also returns during the player's first tick, while the accessor reports it.
        if (swappedForNothing
                || !presentedItemChanged
                || ((EntityAccessor) player).elytraslot$isFirstTick()) {
            return;
        }

        Equipable equipable = Equipable.m_269088_(newStack);
        // Only an item whose equipable slot is the presented chest slot gets the sound and game
        // event.
        if (equipable == null || player.m_5833_() || equipable.m_40402_() != PRESENTED_SLOT) {
            return;
        }

        // The sound is played only when the level is not client-side.
        if (!player.m_9236_().m_5776_() && !player.m_20067_()) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    equipable.m_150681_(), player.m_5720_(), 1.0F, 1.0F);
        }

        player.m_146850_(GameEvent.f_157811_);
    }

    public static Multimap<Attribute, AttributeModifier> modifiers(ItemStack stack) {
        // The same stack always gives the same re-keyed set, which lets detectChanges remove
        // exactly what it added before.
        Multimap<Attribute, AttributeModifier> vanilla = stack.m_41638_(PRESENTED_SLOT);
        Multimap<Attribute, AttributeModifier> rekeyed = LinkedHashMultimap.create();
        vanilla.forEach((attribute, modifier) -> rekeyed.put(attribute, new AttributeModifier(
                rekey(modifier.m_22209_()),
                modifier.m_22214_(),
                modifier.m_22218_(),
                modifier.m_22217_()
        )));
        return rekeyed;
    }

    /**
     * Deterministic and distinct from the item's own modifier ids, so the
     * panel's modifiers never collide with the same ones applied elsewhere.
     */
    private static UUID rekey(UUID vanilla) {
        // Example: a modifier id U becomes the name-based UUID of the UTF-8 bytes of the salt
        // followed by U's text, so it is stable across calls but differs from U.
        return UUID.nameUUIDFromBytes((REKEY_SALT + vanilla)
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Keeps attribute modifiers and clients in step with whatever wrote the
     * panel's slot.
     */
    public static void detectChanges(ServerPlayer player) {
        ElytraSlotHolder holder = (ElytraSlotHolder) player;

        ItemStack synced = holder.elytraslot$getLastSynced();
        ItemStack current = holder.elytraslot$getContainer().m_8020_(0);
        // An unchanged stack returns early, so the modifier swap and the packet happen once per
        // change rather than on every check.
        if (ItemStack.m_41728_(current, synced)) return;

        AttributeMap attributes = player.m_21204_();
        // The old item's modifiers come off before the new ones go on, and an empty stack on
        // either side has nothing to remove or add.
        if (!synced.m_41619_()) {
            attributes.m_22161_(modifiers(synced));
        }
        if (!current.m_41619_()) {
            attributes.m_22178_(modifiers(current));
        }

        // A copy is stored so that later in-place edits of the slot's stack still count as a
        // change. The same copy goes to the player and to every tracking client.
        ItemStack snapshot = current.m_41777_();
        holder.elytraslot$setLastSynced(snapshot);
        Platform.get().sendToTrackingAndSelf(player, new SlotSyncPacket(player.m_19879_(), snapshot));
    }

    public static void playBreakEffects(Player player, ItemStack brokenStack) {
        // Returns at once on anything other than a server level.
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        if (!player.m_20067_()) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12018_, player.m_5720_(),
                    0.8F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
        }

        // Five particles of the broken item, spread 0.2, 0.1 and 0.2 around a point at 0.6 of the
        // player's height.
        level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, brokenStack),
                player.m_20185_(), player.m_20227_(0.6), player.m_20189_(),
                5, 0.2, 0.1, 0.2, 0.05);
    }
}
