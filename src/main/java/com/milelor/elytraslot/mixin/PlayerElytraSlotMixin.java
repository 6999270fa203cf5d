/*
 * Adds an ElytraSlotContainer field to each Player and exposes slot 0 of it through
 * IElytraSlotPlayer. That stack is written into the player's save data and read back, after the
 * game's own save and load steps.
 */
package com.milelor.elytraslot.mixin;

import com.milelor.elytraslot.ElytraSlotContainer;
import com.milelor.elytraslot.IElytraSlotPlayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every player the elytra container, saved and loaded with the player.
 */
@Mixin(Player.class)
public abstract class PlayerElytraSlotMixin implements IElytraSlotPlayer {
    @Unique
    private static final String ELYTRA_KEY = "elytraslot:elytra";

    /**
     * Created with the player, so the container exists before any load or join touches it.
     */
    @Unique
    private final ElytraSlotContainer elytraslot$container = new ElytraSlotContainer();

    @Override
    public ElytraSlotContainer elytraslot_getElytraContainer() {
        return this.elytraslot$container;
    }

    @Override
    public ItemStack elytraslot_getElytraStack() {
        return this.elytraslot$container.getItem(0);
    }

    @Override
    public void elytraslot_setElytraStackSilent(ItemStack stack) {
        this.elytraslot$container.setItemSilent(0, stack);
    }

    /**
     * OPTIONAL_CODEC accepts an empty stack, so an empty slot is stored as well.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void elytraslot$save(ValueOutput output, CallbackInfo ci) {
        output.store(ELYTRA_KEY, ItemStack.OPTIONAL_CODEC, this.elytraslot_getElytraStack());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void elytraslot$load(ValueInput input, CallbackInfo ci) {
        // Runs at TAIL, after vanilla's read; a save without the key sets the slot empty rather
        // than keeping an earlier stack.
        this.elytraslot_setElytraStackSilent(input.read(ELYTRA_KEY, ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY));
    }
}
