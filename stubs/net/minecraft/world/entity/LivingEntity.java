// Stand-in for Minecraft 1.21.11's living entities: equipment, effects and the fall-flying update (Trinkets adds their trinkets).
package net.minecraft.world.entity;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.ext.TrinketsLivingEntityExtension;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity implements TrinketsLivingEntityExtension {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Set<Holder<MobEffect>> effects = new HashSet<>();
    private final AttributeMap attributes = new AttributeMap();
    private final TrinketAttachment trinkets = new TrinketAttachment(this);
    private int fallFlyTicks;

    protected LivingEntity(Level level) {
        super(level);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.contains(effect); }
    /**
     * Only the effect is kept, without its duration, so it never runs out.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect.effect()); }
    public AttributeMap getAttributes() { return attributes; }
    public boolean isFallFlying() { return getSharedFlag(7); }
    public int getFallFlyingTicks() { return fallFlyTicks; }
    @Override public TrinketAttachment getTrinkets() { return trinkets; }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return stack.getOrDefault(DataComponents.EQUIPPABLE, EquipmentSlot.MAINHAND);
    }

    public boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot) {
        // Without the equippable component no slot fits, where Minecraft allows the main hand;
        // entity types are not checked.
        return stack.getOrDefault(DataComponents.EQUIPPABLE, null) == slot;
    }

    public boolean canTakeItem(ItemStack stack) {
        return getItemBySlot(getEquipmentSlotForItem(stack)).isEmpty();
    }

    @Override
    public void tick() {
        aiStep();
        fallFlyTicks = isFallFlying() ? fallFlyTicks + 1 : 0;
    }

    public void aiStep() {
        if (isFallFlying()) updateFallFlying();
    }

    /**
     * Unlike Minecraft, gliding never wears down the glider or emits a game event here.
     */
    private void updateFallFlying() {
        checkFallDistanceAccumulation();
        if (!level().isClientSide() && !canGlide()) setSharedFlag(7, false);
    }

    protected boolean canGlide() {
        if (onGround() || isPassenger() || hasEffect(MobEffects.LEVITATION)) return false;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (canGlideUsing(getItemBySlot(slot), slot)) return true;
        }
        return false;
    }

    public static boolean canGlideUsing(ItemStack stack, EquipmentSlot slot) {
        return stack.has(DataComponents.GLIDER) && stack.getOrDefault(DataComponents.EQUIPPABLE, null) == slot && !stack.nextDamageWillBreak();
    }

    /** Dies at once: drops what it carries. */
    public void kill(ServerLevel level) {
        dropEquipment(level);
    }

    protected void dropEquipment(ServerLevel level) {
    }
}
