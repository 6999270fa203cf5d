// Stand-in for Curios' equip check, posted on the game event bus before a stack enters a curio slot.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import org.jetbrains.annotations.Nullable;
import top.theillusivec4.curios.api.SlotContext;

public class CurioCanEquipEvent extends Event {
    private final SlotContext slotContext;
    private final ItemStack stack;
    @Nullable
    private Boolean equipResult;

    public CurioCanEquipEvent(SlotContext slotContext, ItemStack stack) {
        this.slotContext = slotContext;
        this.stack = stack;
    }

    public LivingEntity getEntity() { return slotContext.entity(); }
    public SlotContext getSlotContext() { return slotContext; }
    public ItemStack getStack() { return stack; }
    public void setEquipResult(boolean result) { equipResult = result; }
    /** Null leaves the decision to Curios' own rules. */
    @Nullable public Boolean getEquipResult() { return equipResult; }
}
