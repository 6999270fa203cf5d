package com.milelor.elytraslot.client;

import com.milelor.elytraslot.ElytraSlotConstants;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.Nullable;

/**
 * Creates the creative inventory tab's private slot wrapper around the panel's elytra slot. The wrapper class is
 * reached reflectively and found by its constructor signature rather than by name.
 */
public final class CreativeSlotWrappers {
    /**
     * Set once the lookup has run, so a failed search is not repeated and the warning logs only
     * once.
     */
    private static boolean looked;
    @Nullable
    private static Constructor<?> constructor;

    private CreativeSlotWrappers() {
    }

    /** A wrapper presenting {@code target} at {@code index} and {@code x}, {@code y}; null when none is available. */
    @Nullable
    public static Slot create(Slot target, int index, int x, int y) {
        Constructor<?> ctor = find();
        if (ctor == null) return null;
        try {
            // Argument order must match the (Slot, int, int, int) signature that find matched.
            return (Slot) ctor.newInstance(target, index, x, y);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Log and return no wrapper so the caller can continue without it.
            ElytraSlotConstants.LOGGER.warn("Could not create the creative-tab wrapper for the elytra slot", e);
            // Null lets the caller keep going without the creative-tab slot.
            return null;
        }
    }

    @Nullable
    private static Constructor<?> find() {
        // Not synchronized; this assumes calls only come from the client thread.
        if (looked) return constructor;
        looked = true;
        for (Class<?> nested : CreativeModeInventoryScreen.class.getDeclaredClasses()) {
            // Only concrete Slot subclasses can be instantiated; any other nested class is
            // skipped.
            if (!Slot.class.isAssignableFrom(nested) || Modifier.isAbstract(nested.getModifiers())) continue;
            try {
                // The first nested class with a (Slot, int, int, int) constructor wins, which
                // relies on that signature being unique among the screen's nested classes.
                Constructor<?> ctor = nested.getDeclaredConstructor(Slot.class, int.class, int.class, int.class);
                ctor.setAccessible(true);
                constructor = ctor;
                break;
            } catch (NoSuchMethodException | RuntimeException ignored) {
                // keep scanning
            }
        }
        if (constructor == null) {
            ElytraSlotConstants.LOGGER.warn("Creative-tab slot wrapper not found; the elytra slot will be missing from the"
                    + " creative inventory tab");
        }
        return constructor;
    }
}
