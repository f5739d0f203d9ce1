// Stand-in for Shulker Box Tooltip 5.1's ModPreviewRenderer: the default theme's 18-pixel slots.
package com.misterpemodder.shulkerboxtooltip.impl.renderer;

import com.misterpemodder.shulkerboxtooltip.api.PreviewType;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class ModPreviewRenderer extends BasePreviewRenderer {
    public static final ModPreviewRenderer INSTANCE = new ModPreviewRenderer();

    ModPreviewRenderer() {
        super(18, 18, 8, 8);
    }

    @Override
    public int getWidth() {
        return 14 + Math.min(getMaxRowSize(), getInvSize()) * 18;
    }

    @Override
    public int getHeight() {
        return 14 + (int) Math.ceil((double) getInvSize() / getMaxRowSize()) * 18;
    }

    @Override
    public void draw(int x, int y, GuiGraphics graphics, Font font, int mouseX, int mouseY) {
        // The mod's own renderer draws the preview's background panel before the items, but this
        // stub draws only the items.
        if (!items.isEmpty() && previewType != PreviewType.NO_PREVIEW) {
            drawItems(x, y, graphics, font);
        }
    }
}
