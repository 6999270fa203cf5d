package com.milelor.elytraslot.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Setters for a slot's final {@code x} and {@code y} position, made
 * writable with {@code @Mutable}.
 */
@Mixin(Slot.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("x")
    void elytraslot$setX(int x);

    /**
     * Same as the x setter, for the vertical position.
     */
    @Mutable
    @Accessor("y")
    void elytraslot$setY(int y);
}
