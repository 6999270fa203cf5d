// Stand-in for Minecraft 1.21.11's container screens: layout and what a click outside does.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    public int leftPos;
    public int topPos;
    public Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() { return menu; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { }

    /** A click outside the screen throws the carried stack. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A click inside does nothing here, where Minecraft clicks the slot under the mouse, and
        // outside both press and release call the menu.
        if (hasClickedOutside(mouseX, mouseY, leftPos, topPos)) menu.clicked(-999, button, ClickType.PICKUP, minecraft.player);
        return true;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (hasClickedOutside(mouseX, mouseY, leftPos, topPos)) menu.clicked(-999, button, ClickType.PICKUP, minecraft.player);
        return true;
    }

    protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
        return mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
    }
}
