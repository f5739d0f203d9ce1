/*
 * Picks the PreviewType for a package or toolbox from the configured preview mode and from whether
 * a full preview is available.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;

final class PreviewModeResolver {
    private PreviewModeResolver() {
    }

    static PreviewType resolve(boolean fullAvailable) {
        return switch (ClientConfig.PREVIEW_MODE.get()) {
            // BASE leaves the choice entirely to Shulker Box Tooltip's own key handling.
            case BASE -> ShulkerBoxTooltipApi.getCurrentPreviewType(fullAvailable);
            // COMPACT shows a compact preview by default. The preview key switches it to FULL only
            // if full is available; for example, with the key pressed and fullAvailable false, the
            // result stays COMPACT.
            case COMPACT -> ShulkerBoxTooltipClient.isPreviewKeyPressed()
                    ? (fullAvailable ? PreviewType.FULL : PreviewType.COMPACT)
                    : PreviewType.COMPACT;
            // FULL ignores both the key and fullAvailable.
            case FULL -> PreviewType.FULL;
        };
    }
}
