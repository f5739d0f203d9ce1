// Stand-in for Shulker Box Tooltip 5.1's PreviewClientTooltipComponent: sets the provider's renderer up for the
// preview when made, and draws it inside the tooltip.
package com.misterpemodder.shulkerboxtooltip.impl.tooltip;

import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.impl.config.Configuration;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class PreviewClientTooltipComponent {
    private final PreviewRenderer renderer;
    private final PreviewProvider provider;
    private final PreviewContext context;

    public PreviewClientTooltipComponent(PreviewTooltipComponent data) {
        PreviewRenderer providerRenderer = data.provider().getRenderer();
        this.renderer = providerRenderer != null ? providerRenderer : PreviewRenderer.getDefaultRendererInstance();
        this.provider = data.provider();
        this.context = data.context();
        this.renderer.setPreview(context, provider);
        this.renderer.setPreviewType(ShulkerBoxTooltipApi.getCurrentPreviewType(provider.isFullPreviewAvailable(context)));
    }

    /** A preview drawn outside the tooltip takes no room in it. */
    public int getHeight() {
        return ShulkerBoxTooltip.config.preview.position == Configuration.PreviewPosition.INSIDE ? renderer.getHeight() + 2 + 4 : 0;
    }

    public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
        renderer.draw(x, y, graphics, font, 0, 0);
    }
}
