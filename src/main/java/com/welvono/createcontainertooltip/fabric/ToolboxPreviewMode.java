/*
 * Gives Create toolboxes the same preview decisions that PackagePreviewMode gives packages. A
 * stack counts as a toolbox when its item is a class_1747 whose method_7711 result is a
 * ToolboxBlock. get resolves the type through PreviewModeResolver, and shouldDisplay needs the
 * toolbox test, the provider and a type other than NO_PREVIEW.
 */
package com.welvono.createcontainertooltip.fabric;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1799;

public final class ToolboxPreviewMode
{
    private ToolboxPreviewMode() {}

    public static boolean isToolbox(PreviewContext context)
    {
        // Items that are not a class_1747 fail the pattern match, so the block check is never
        // reached for them.
        return context.stack().method_7909() instanceof class_1747 blockItem && blockItem.method_7711() instanceof ToolboxBlock;
    }

    public static PreviewType get(class_1799 stack, PreviewProvider provider, PreviewContext context)
    {
        return PreviewModeResolver.resolve(provider.isFullPreviewAvailable(context));
    }

    public static boolean shouldDisplay(PreviewContext context, PreviewProvider provider)
    {
        // The resolver runs only after the toolbox and provider checks pass.
        return isToolbox(context) && provider.shouldDisplay(context) && get(context.stack(), provider, context) != PreviewType.NO_PREVIEW;
    }
}
