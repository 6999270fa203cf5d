// Stand-in for Minecraft 1.21.11's player inventory menu: result, crafting grid, armor, inventory, hotbar and offhand (0 to 45).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        // A plain slot, so items can be placed into the result slot, unlike Minecraft's result
        // slot.
        addSlot(new Slot(new SimpleContainer(1), 0, 154, 28));
        SimpleContainer crafting = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) addSlot(new Slot(crafting, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) addSlot(new ArmorSlot(inventory, owner, ARMOR[i], 39 - i, 8, 8 + i * 18));
        for (int i = 0; i < 27; i++) addSlot(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, 8 + i * 18, 142));
        addSlot(new Slot(inventory, 40, 77, 62));
    }
}
