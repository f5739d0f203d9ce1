/*
 * Decides whether a Create package preview is shown and which kind. It combines an item check, the
 * provider's own test and the type chosen by PreviewModeResolver.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.logistics.box.PackageItem;

import net.minecraft.world.item.ItemStack;

public final class PackagePreviewMode {
    private PackagePreviewMode() {
    }

    public static boolean isPackage(PreviewContext context) {
        return context.stack().getItem() instanceof PackageItem;
    }

    public static PreviewType get(ItemStack stack, PreviewProvider provider, PreviewContext context) {
        return PreviewModeResolver.resolve(provider.isFullPreviewAvailable(context));
    }

    public static boolean shouldDisplay(PreviewContext context, PreviewProvider provider) {
        // The conditions short-circuit, so the preview type is resolved only for a package the
        // provider accepts. A NO_PREVIEW result hides the preview.
        return isPackage(context)
                && provider.shouldDisplay(context)
                && get(context.stack(), provider, context) != PreviewType.NO_PREVIEW;
    }
}
