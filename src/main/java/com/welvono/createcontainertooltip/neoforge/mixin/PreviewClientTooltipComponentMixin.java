package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.api.PackagePreviewProvider;
import com.welvono.createcontainertooltip.api.ToolboxPreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewClientTooltipComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PreviewClientTooltipComponent.class)
public abstract class PreviewClientTooltipComponentMixin {
    private static final int PACKAGE_VERTICAL_SHIFT = -15;
    private static final int TOOLBOX_VERTICAL_SHIFT = -8;

    @Shadow
    private PreviewProvider provider;

    /**
     * Both injections run on the same return, and each changes the height only for its own
     * provider type.
     */
    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustPackageHeight(CallbackInfoReturnable<Integer> cir) {
        if (provider instanceof PackagePreviewProvider) {
            // Clamped so a short preview never reports a negative height, e.g. 10 - 15 gives 0,
            // not -5.
            cir.setReturnValue(Math.max(0, cir.getReturnValue() + PACKAGE_VERTICAL_SHIFT));
        }
    }

    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustToolboxHeight(CallbackInfoReturnable<Integer> cir) {
        if (provider instanceof ToolboxPreviewProvider) {
            cir.setReturnValue(Math.max(0, cir.getReturnValue() + TOOLBOX_VERTICAL_SHIFT));
        }
    }
}
