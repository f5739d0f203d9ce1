// Stand-in for Shulker Box Tooltip 5.1's ShulkerBoxTooltipApi: what a plugin implements, and the lookups.
package com.misterpemodder.shulkerboxtooltip.api;

import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProviderRegistry;

import net.minecraft.world.item.ItemStack;

public interface ShulkerBoxTooltipApi {
    void registerProviders(PreviewProviderRegistry registry);

    /** Null when no provider is registered for the stack's item. */
    static PreviewProvider getPreviewProviderForStack(ItemStack stack) {
        return PreviewProviderRegistry.getInstance().get(stack);
    }

    static boolean isPreviewAvailable(PreviewContext context) {
        return ShulkerBoxTooltipClient.isPreviewAvailable(context);
    }

    static PreviewType getCurrentPreviewType(boolean hasFullPreviewMode) {
        return ShulkerBoxTooltipClient.getCurrentPreviewType(hasFullPreviewMode);
    }
}
