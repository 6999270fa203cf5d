package com.milelor.elytraslot.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * The entity's shared flags (such as fall flying), which the game keeps protected.
 */
@Mixin(Entity.class)
public interface EntityAccessor {
    /**
     * The names must match the Entity methods, since the invokers reach them despite their
     * protected access.
     */
    @Invoker("getSharedFlag")
    boolean elytraslot$getSharedFlag(int flag);

    @Invoker("setSharedFlag")
    void elytraslot$setSharedFlag(int flag, boolean value);
}
