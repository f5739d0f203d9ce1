// Stand-in for Shulker Box Tooltip 5.1's PreviewRenderer.
package com.misterpemodder.shulkerboxtooltip.api.renderer;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.renderer.ModPreviewRenderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public interface PreviewRenderer {
    /** The renderer of the default theme, one shared by every tooltip. */
    static PreviewRenderer getDefaultRendererInstance() {
        return ModPreviewRenderer.INSTANCE;
    }

    int getHeight();

    int getWidth();

    void setPreview(PreviewContext context, PreviewProvider provider);

    void setPreviewType(PreviewType type);

    void draw(int x, int y, GuiGraphics graphics, Font font, int mouseX, int mouseY);
}
