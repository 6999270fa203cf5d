// Stand-in for UniversalGraves' API.
package eu.pb4.graves;

import eu.pb4.graves.grave.GraveInventoryMask;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class GravesApi {
    public static final Map<Identifier, GraveInventoryMask> MASKS = new LinkedHashMap<>();

    private GravesApi() {
    }

    public static void registerInventoryMask(Identifier id, GraveInventoryMask mask) {
        MASKS.put(id, mask);
    }

    /** A vanishing-cursed stack never goes into a grave. */
    public static boolean canAddItem(ServerPlayer player, ItemStack stack) {
        return !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP);
    }
}
