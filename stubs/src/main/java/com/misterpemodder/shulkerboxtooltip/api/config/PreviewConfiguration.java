// Stand-in for Shulker Box Tooltip 5.1's PreviewConfiguration: what the renderers read of the config.
package com.misterpemodder.shulkerboxtooltip.api.config;

public interface PreviewConfiguration {
    ItemStackMergingStrategy itemStackMergingStrategy();

    int defaultMaxRowSize();
}
