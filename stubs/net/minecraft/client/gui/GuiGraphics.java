// Stand-in for Minecraft 1.21.11's GUI drawing; it records where each blit lands.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class GuiGraphics {
    /** "x,y" of each blit, in order. */
    public final List<String> blits = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(x + "," + y);
    }
}
