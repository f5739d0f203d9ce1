// Stand-in for Shulker Box Tooltip 5.1's PreviewTooltipComponent: the data of a preview in a tooltip.
package com.misterpemodder.shulkerboxtooltip.impl.tooltip;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;

public record PreviewTooltipComponent(PreviewProvider provider, PreviewContext context) {
}
