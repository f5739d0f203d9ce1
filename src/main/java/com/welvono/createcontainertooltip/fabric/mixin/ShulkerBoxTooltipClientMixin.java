package com.welvono.createcontainertooltip.fabric.mixin;

import com.welvono.createcontainertooltip.fabric.PackagePreviewMode;
import com.welvono.createcontainertooltip.fabric.ToolboxPreviewMode;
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

/**
 * Forces SBT to consider our stack "previewable" when the configured package or toolbox
 * preview mode gives a preview type other than {@code NO_PREVIEW}. This RETURN inject runs
 * after SBT's own check and lifts the answer to true in that case.
 */
@Mixin(ShulkerBoxTooltipClient.class)
public abstract class ShulkerBoxTooltipClientMixin {
    /**
     * remap = false keeps the method name as written, since it belongs to ShulkerBoxTooltip, not
     * the game.
     */
    @Inject(method = "isPreviewAvailable", at = @At("RETURN"), cancellable = true, remap = false)
    private static void ctt$enableConfiguredPreview(PreviewContext context, CallbackInfoReturnable<Boolean> cir) {
        boolean pkg = PackagePreviewMode.isPackage(context);
        boolean box = ToolboxPreviewMode.isToolbox(context);
        // Other stacks keep SBT's answer unchanged.
        if (!pkg && !box) {
            return;
        }
        // With previews disabled globally, SBT's answer stands.
        if (!ShulkerBoxTooltip.config.preview.enable) {
            return;
        }
        PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(context.stack());
        // No provider means nothing to render.
        if (provider == null) {
            return;
        }
        if (!provider.shouldDisplay(context)) {
            return;
        }
        // A stack counting as both package and toolbox uses the package mode.
        PreviewType type = pkg
            ? PackagePreviewMode.get(context.stack(), provider, context)
            : ToolboxPreviewMode.get(context.stack(), provider, context);
        // This only raises the result; a true from SBT is never lowered.
        if (type != PreviewType.NO_PREVIEW) {
            cir.setReturnValue(true);
        }
    }
}
