// Stand-in for UniversalGraves' graves: filled through every mask when a player dies, restored through them.
package eu.pb4.graves.grave;

import eu.pb4.graves.GravesApi;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class Grave {
    private record Entry(GraveInventoryMask mask, ItemStack stack, int slot) {
    }

    /** Every grave made so far, oldest first. */
    public static final List<Grave> GRAVES = new ArrayList<>();

    private final List<Entry> entries = new ArrayList<>();

    public static Grave createFor(ServerPlayer player) {
        Grave grave = new Grave();
        GravesApi.MASKS.values().forEach(mask -> mask.addToGrave(player, (stack, slot) -> grave.entries.add(new Entry(mask, stack, slot))));
        GRAVES.add(grave);
        return grave;
    }

    /** Each item goes back to its own slot, else the closest one; what neither takes stays. */
    public void restore(ServerPlayer player) {
        for (Entry e : entries) {
            if (!e.mask().moveToPlayerExactly(player, e.stack(), e.slot(), null)) e.mask().moveToPlayerClosest(player, e.stack(), e.slot(), null);
        }
        entries.removeIf(e -> e.stack().isEmpty());
    }

    public List<ItemStack> items() {
        return entries.stream().map(Entry::stack).toList();
    }
}
