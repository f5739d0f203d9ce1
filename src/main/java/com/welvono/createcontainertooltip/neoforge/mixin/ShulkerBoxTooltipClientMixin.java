/*
 * Forces ShulkerBoxTooltip's isPreviewAvailable to true for Create packages and toolboxes when
 * three things hold: the library's preview is enabled, the stack's provider agrees to display, and
 * the item's preview mode gives something other than NO_PREVIEW. In every other case the library's
 * original return value stands.
 */
package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.neoforge.PackagePreviewMode;
import com.welvono.createcontainertooltip.neoforge.ToolboxPreviewMode;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxTooltipClient.class)
public abstract class ShulkerBoxTooltipClientMixin {

    @Inject(method = "isPreviewAvailable", at = @At("RETURN"), cancellable = true, remap = false)
    private static void createcontainertooltip$enableConfiguredPreview(
            PreviewContext context, CallbackInfoReturnable<Boolean> cir) {
        boolean isPackage = PackagePreviewMode.isPackage(context);
        boolean isToolbox = ToolboxPreviewMode.isToolbox(context);
        if (!isPackage && !isToolbox) {
            return;
        }

        if (!ShulkerBoxTooltip.config.preview.enable) {
            return;
        }

        // The provider is looked up from the stack here. A null provider leaves the result
        // unchanged.
        PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(context.stack());
        if (provider == null || !provider.shouldDisplay(context)) {
            return;
        }

        // A stack that counts as both uses the package mode.
        PreviewType type = isPackage
                ? PackagePreviewMode.get(context.stack(), provider, context)
                : ToolboxPreviewMode.get(context.stack(), provider, context);
        // This can only raise the result to true. It never turns an available preview into an
        // unavailable one.
        if (type != PreviewType.NO_PREVIEW) {
            cir.setReturnValue(true);
        }
    }
}
