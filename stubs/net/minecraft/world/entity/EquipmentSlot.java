// Stand-in for Minecraft 1.21.11's equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Lacks BODY and SADDLE, which Minecraft has.
     */
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
