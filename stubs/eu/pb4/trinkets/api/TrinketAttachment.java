// Stand-in for Trinkets' slots of an entity, as the data files define them for players.
package eu.pb4.trinkets.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import launch.ModFiles;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TrinketAttachment {
    private static Set<String> playerSlots;
    private final LivingEntity entity;
    final Map<String, ItemStack> stacks = new HashMap<>();

    public TrinketAttachment(LivingEntity entity) {
        this.entity = entity;
    }

    public TrinketSlotAccess getSlotAccess(String slotId, int index) {
        return new TrinketSlotAccess(this, slotId, index);
    }

    boolean hasSlot(String slotId) {
        if (playerSlots == null) playerSlots = ModFiles.playerSlots("trinkets/entities/[^/]+\\.json", "trinkets/slots/");
        return entity instanceof Player && playerSlots.contains(slotId);
    }
}
