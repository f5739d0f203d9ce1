/*
 * Mirrors PackagePreviewMode for Create toolboxes. It decides whether a toolbox preview is shown
 * and which kind, using the same PreviewModeResolver.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public final class ToolboxPreviewMode {
    private ToolboxPreviewMode() {
    }

    public static boolean isToolbox(PreviewContext context) {
        // A stack counts as a toolbox only if its item is a BlockItem whose block is a
        // ToolboxBlock. Other block items fail the second test.
        return context.stack().getItem() instanceof BlockItem blockItem
                && blockItem.getBlock() instanceof ToolboxBlock;
    }

    public static PreviewType get(ItemStack stack, PreviewProvider provider, PreviewContext context) {
        return PreviewModeResolver.resolve(provider.isFullPreviewAvailable(context));
    }

    public static boolean shouldDisplay(PreviewContext context, PreviewProvider provider) {
        // The checks short-circuit, so PreviewModeResolver runs only for a toolbox the provider
        // accepts. A NO_PREVIEW result hides the preview.
        return isToolbox(context)
                && provider.shouldDisplay(context)
                && get(context.stack(), provider, context) != PreviewType.NO_PREVIEW;
    }
}
