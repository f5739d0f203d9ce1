/*
 * Decides the ShulkerBoxTooltip preview for Create package items. isPackage checks the stack's
 * item class, and get turns the provider's full-preview availability into a type through
 * PreviewModeResolver. shouldDisplay passes only when all three checks agree.
 */
package com.welvono.createcontainertooltip.fabric;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.logistics.box.PackageItem;

import net.minecraft.class_1799;

public final class PackagePreviewMode
{
    private PackagePreviewMode() {}

    public static boolean isPackage(PreviewContext context)
    {
        return context.stack().method_7909() instanceof PackageItem;
    }

    /**
     * The result depends only on the config and on whether provider offers a full preview for
     * context, so callers can pass any stack that matches context.
     */
    public static PreviewType get(class_1799 stack, PreviewProvider provider, PreviewContext context)
    {
        return PreviewModeResolver.resolve(provider.isFullPreviewAvailable(context));
    }

    public static boolean shouldDisplay(PreviewContext context, PreviewProvider provider)
    {
        // The checks short-circuit left to right, so the resolver runs only for packages that the
        // provider agrees to display.
        return isPackage(context) && provider.shouldDisplay(context) && get(context.stack(), provider, context) != PreviewType.NO_PREVIEW;
    }
}
