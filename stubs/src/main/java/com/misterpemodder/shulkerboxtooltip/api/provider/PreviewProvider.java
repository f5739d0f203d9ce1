// Stand-in for Shulker Box Tooltip 5.1's PreviewProvider, with its defaults.
package com.misterpemodder.shulkerboxtooltip.api.provider;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface PreviewProvider {
    boolean shouldDisplay(PreviewContext context);

    List<ItemStack> getInventory(PreviewContext context);

    int getInventoryMaxSize(PreviewContext context);

    /** 0 leaves the row size to the config. */
    default int getMaxRowSize(PreviewContext context) {
        return 0;
    }

    default boolean isFullPreviewAvailable(PreviewContext context) {
        return true;
    }

    default boolean showTooltipHints(PreviewContext context) {
        return true;
    }

    default String getTooltipHintLangKey(PreviewContext context) {
        return "shulkerboxtooltip.hint.compact";
    }

    default String getFullTooltipHintLangKey(PreviewContext context) {
        return "shulkerboxtooltip.hint.full";
    }

    default String getLockKeyTooltipHintLangKey(PreviewContext context) {
        return "shulkerboxtooltip.hint.lock";
    }

    default PreviewRenderer getRenderer() {
        return PreviewRenderer.getDefaultRendererInstance();
    }

    default int getPriority() {
        return 1000;
    }
}
