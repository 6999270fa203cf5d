// Stand-in for Minecraft 1.21.11's experience orbs, with the mending repair on pickup.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, int value) {
        super(level);
        this.value = value;
    }

    /**
     * Unlike Minecraft, there is no pickup delay, no orb count and no removal of the orb after the
     * touch.
     */
    public void playerTouch(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            int rest = repairPlayerItems(serverPlayer, value);
            if (rest > 0) player.giveExperiencePoints(rest);
        }
    }

    private int repairPlayerItems(ServerPlayer player, int value) {
        Optional<EnchantedItemInUse> item = EnchantmentHelper.getRandomItemWith(EnchantmentEffectComponents.REPAIR_WITH_XP, player, ItemStack::isDamaged);
        if (item.isEmpty()) return value;
        ItemStack stack = item.get().itemStack();
        int durability = EnchantmentHelper.modifyDurabilityToRepairFromXp(player.level(), stack, value);
        int repaired = Math.min(durability, stack.getDamageValue());
        stack.setDamageValue(stack.getDamageValue() - repaired);
        if (repaired > 0) {
            int rest = value - repaired * value / durability;
            if (rest > 0) return repairPlayerItems(player, rest);
        }
        return 0;
    }
}
