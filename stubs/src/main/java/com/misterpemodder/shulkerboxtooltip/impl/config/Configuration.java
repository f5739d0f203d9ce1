// Stand-in for Shulker Box Tooltip 5.1's Configuration, with its defaults.
package com.misterpemodder.shulkerboxtooltip.impl.config;

import com.misterpemodder.shulkerboxtooltip.api.config.ItemStackMergingStrategy;
import com.misterpemodder.shulkerboxtooltip.api.config.PreviewConfiguration;

public class Configuration implements PreviewConfiguration {
    public PreviewCategory preview = new PreviewCategory();
    public TooltipCategory tooltip = new TooltipCategory();

    @Override
    public ItemStackMergingStrategy itemStackMergingStrategy() {
        return preview.compactPreviewNbtBehavior;
    }

    @Override
    public int defaultMaxRowSize() {
        return preview.defaultMaxRowSize;
    }

    public static class PreviewCategory {
        public boolean enable = true;
        public boolean swapModes = false;
        public boolean alwaysOn = false;
        public ItemStackMergingStrategy compactPreviewNbtBehavior = ItemStackMergingStrategy.SEPARATE;
        public int defaultMaxRowSize = 9;
        public PreviewPosition position = PreviewPosition.INSIDE;
    }

    public static class TooltipCategory {
        public boolean showKeyHints = true;
    }

    public enum PreviewPosition {
        INSIDE,
        OUTSIDE,
        OUTSIDE_TOP,
        OUTSIDE_BOTTOM
    }
}
