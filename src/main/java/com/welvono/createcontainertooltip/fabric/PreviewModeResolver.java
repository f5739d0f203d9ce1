/*
 * Maps the PREVIEW_MODE setting and whether a full preview is available to a ShulkerBoxTooltip
 * PreviewType; package and toolbox code both use it, so their previews follow the same rules.
 */
package com.welvono.createcontainertooltip.fabric;

import com.welvono.createcontainertooltip.fabric.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;

final class PreviewModeResolver
{
    private PreviewModeResolver() {}

    static PreviewType resolve(boolean fullAvailable)
    {
        return switch (ClientConfig.PREVIEW_MODE)
        {
            // FULL ignores fullAvailable and forces the full view.
            case FULL -> PreviewType.FULL;
            // Compact unless the preview key is held and a full view exists; for example, holding
            // the key while fullAvailable is false still gives COMPACT.
            case COMPACT -> ShulkerBoxTooltipClient.isPreviewKeyPressed() && fullAvailable ? PreviewType.FULL : PreviewType.COMPACT;
            // Defers to ShulkerBoxTooltip's own key handling; this is the only branch here that
            // may return NO_PREVIEW.
            case BASE -> ShulkerBoxTooltipApi.getCurrentPreviewType(fullAvailable);
        };
    }
}
