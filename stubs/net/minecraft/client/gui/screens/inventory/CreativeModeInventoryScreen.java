// Stand-in for Minecraft 1.21.11's creative inventory screen: its tabs and its wrappers of the inventory menu's slots.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static CreativeModeTab selectedTab = new CreativeModeTab(CreativeModeTab.Type.CATEGORY);

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(), Component.translatable("itemGroup.inventory"));
        imageWidth = 195;
        imageHeight = 136;
    }

    /** On the inventory tab every inventory menu slot gets a wrapper; one past the offhand lands on the hotbar row. */
    public void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        menu.slots.clear();
        // Other tabs leave no slots here, where Minecraft fills the menu with the item grid and
        // the hotbar.
        if (tab.getType() != CreativeModeTab.Type.INVENTORY) return;
        List<Slot> slots = minecraft.player.inventoryMenu.slots;
        for (int k = 0; k < slots.size(); k++) {
            int x;
            int y;
            if (k >= 5 && k < 9) {
                x = 54 + (k - 5) / 2 * 54;
                y = 6 + (k - 5) % 2 * 27;
            } else if (k < 5) {
                x = -2000;
                y = -2000;
            } else if (k == 45) {
                x = 35;
                y = 20;
            } else {
                x = 9 + (k - 9) % 9 * 18;
                y = k >= 36 ? 112 : 54 + (k - 9) / 9 * 18;
            }
            // Only the wrappers are added, and Minecraft also adds the destroy-item slot after
            // them.
            menu.slots.add(new SlotWrapper(slots.get(k), k, x, y));
        }
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, selectedTab.getBackgroundTexture(), leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu() {
            super(null, 0);
        }
    }

    private static class SlotWrapper extends Slot {
        private final Slot target;

        SlotWrapper(Slot target, int index, int x, int y) {
            super(target.container, index, x, y);
            this.target = target;
        }

        @Override public ItemStack getItem() { return target.getItem(); }
        @Override public void set(ItemStack stack) { target.set(stack); }
        @Override public boolean mayPlace(ItemStack stack) { return target.mayPlace(stack); }
    }
}
