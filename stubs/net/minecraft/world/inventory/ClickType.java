// Stand-in for Minecraft 1.21.11's click types.
package net.minecraft.world.inventory;

public enum ClickType {
    /**
     * Only PICKUP here; Minecraft has six more click types.
     */
    PICKUP
}
