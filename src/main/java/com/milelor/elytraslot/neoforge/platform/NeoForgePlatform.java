/*
 * Picks a storage backend once, on first use, and forwards each slot call to it: CuriosBackend
 * when the mod list reports curios loaded, else AttachmentBackend.
 */
package com.milelor.elytraslot.neoforge.platform;

import com.milelor.elytraslot.platform.IAccessoryPlatform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public class NeoForgePlatform implements IAccessoryPlatform {
    private volatile IAccessoryPlatform delegate;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
     * inside synchronized keeps two racing threads from building two backends.
     */
    private IAccessoryPlatform delegate() {
        IAccessoryPlatform d = delegate;
        if (d == null) {
            synchronized (this) {
                d = delegate;
                if (d == null) {
                    // A null mod list counts as curios absent.
                    boolean curiosLoaded = ModList.get() != null && ModList.get().isLoaded("curios");
                    d = curiosLoaded ? new CuriosBackend() : new AttachmentBackend();
                    delegate = d;
                }
            }
        }
        return d;
    }

    @Override public ItemStack getElytraSlot(Player player) { return delegate().getElytraSlot(player); }
    @Override public void setElytraSlot(Player player, ItemStack stack) { delegate().setElytraSlot(player, stack); }
    @Override public boolean isDelegated() { return delegate().isDelegated(); }
}
