// Stand-in for Minecraft 1.21.11's item stacks.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final MapCodec<ItemStack> MAP_CODEC = new MapCodec<>() {
        // Only id, count and damage are written; enchantments and other components are lost,
        // unlike Minecraft's codec.
        @Override
        public Tag encode(ItemStack stack) {
            CompoundTag tag = new CompoundTag();
            if (!stack.isEmpty()) {
                tag.putString("id", stack.item.toString());
                tag.putInt("count", stack.count);
                tag.putInt("damage", stack.getDamageValue());
            }
            return tag;
        }

        @Override
        public ItemStack decode(Tag tag) {
            CompoundTag compound = (CompoundTag) tag;
            Item item = Item.byId(compound.getStringOr("id", ""));
            // An unknown id gives the empty stack here, where Minecraft's codec reports an error.
            if (item == null) return EMPTY;
            ItemStack stack = new ItemStack(item, compound.getIntOr("count", 1));
            stack.setDamageValue(compound.getIntOr("damage", 0));
            return stack;
        }
    };
    public static final Codec<ItemStack> OPTIONAL_CODEC = MAP_CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buffer, stack) -> buffer.writeNbt(OPTIONAL_CODEC.encode(stack)), buffer -> OPTIONAL_CODEC.decode(buffer.readNbt()));

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here, where Minecraft gives air.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked") public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    /**
     * Falls back to 64 here; Minecraft falls back to 1.
     */
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public boolean nextDamageWillBreak() { return isDamageableItem() && getDamageValue() >= getMaxDamage() - 1; }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack taken = copy();
        taken.setCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(enchantment, level));
    }

    public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
        if (!isDamageableItem() || player != null && player.hasInfiniteMaterials()) return;
        // Unbreaking is not applied and no advancement trigger fires, unlike Minecraft.
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) {
            Item broken = item;
            shrink(1);
            onBreak.accept(broken);
        }
    }

    /** The stand-in's items carry no attribute modifiers. */
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
    }

    @Override
    public String toString() {
        return isEmpty() ? "0 air" : count + " " + item + (isDamaged() ? " (damage " + getDamageValue() + ")" : "");
    }
}
