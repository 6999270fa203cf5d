// Stand-in for Minecraft 1.21.11's enchantment helper, with the lookups the mod hooks into.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Util;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static boolean has(ItemStack stack, DataComponentType<?> type) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet().stream()
                .anyMatch(enchantment -> enchantment.value().effects().has(type));
    }

    /** Mending's repair_with_xp effect doubles the value it is given. */
    public static int modifyDurabilityToRepairFromXp(ServerLevel level, ItemStack stack, int durability) {
        // The level argument goes unused, and any repair_with_xp enchantment doubles the value;
        // Minecraft applies each such enchantment's own value effect at its level.
        return has(stack, EnchantmentEffectComponents.REPAIR_WITH_XP) ? durability * 2 : durability;
    }

    /** The stand-in's enchantments have no location-based effects. */
    public static void stopLocationBasedEffects(ItemStack stack, LivingEntity entity, EquipmentSlot slot) {
    }

    public static Optional<EnchantedItemInUse> getRandomItemWith(DataComponentType<?> type, LivingEntity entity, Predicate<ItemStack> filter) {
        List<EnchantedItemInUse> items = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!filter.test(stack)) continue;
            for (Holder<Enchantment> enchantment : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet()) {
                if (enchantment.value().effects().has(type) && enchantment.value().matchingSlot(slot)) {
                    items.add(new EnchantedItemInUse(stack, slot, entity));
                }
            }
        }
        return Util.getRandomSafe(items, entity.getRandom());
    }
}
