// Stand-in for Curios' API: each player's curio slots, as the data files define them.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import launch.ModFiles;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    private static Set<String> playerSlots;

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return Optional.empty();
        if (playerSlots == null) playerSlots = ModFiles.playerSlots("[^/]+/curios/entities/[^/]+\\.json", "[^/]+/curios/slots/");
        return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> {
            Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
            for (String id : playerSlots) {
                IDynamicStackHandler stacks = new IDynamicStackHandler() {
                    private ItemStack stack = ItemStack.EMPTY;
                    // Each slot type holds one stack, whatever index is asked; Curios sizes each
                    // type from its data and keeps a stack per index.
                    @Override public ItemStack getStackInSlot(int slot) { return stack; }
                    @Override public void setStackInSlot(int slot, ItemStack stack) { this.stack = stack; }
                };
                curios.put(id, () -> stacks);
            }
            return () -> curios;
        }));
    }
}
