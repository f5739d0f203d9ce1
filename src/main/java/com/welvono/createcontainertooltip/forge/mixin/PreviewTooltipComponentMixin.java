package com.welvono.createcontainertooltip.forge.mixin;

import com.welvono.createcontainertooltip.forge.PackagePreviewMode;
import com.welvono.createcontainertooltip.forge.ToolboxPreviewMode;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewTooltipComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies the package and toolbox preview modes to the renderer and trims their reported height.
 */
@Mixin(PreviewTooltipComponent.class)
public abstract class PreviewTooltipComponentMixin {

    @Shadow(remap = false)
    private PreviewRenderer renderer;

    @Shadow(remap = false)
    private PreviewProvider provider;

    @Shadow(remap = false)
    private PreviewContext context;

    /**
     * Negative values shrink the height. For example, a reported 60 becomes 45 for a package and
     * 52 for a toolbox.
     */
    private static final int PACKAGE_VERTICAL_SHIFT = -15;
    private static final int TOOLBOX_VERTICAL_SHIFT = -8;

    /**
     * Runs at RETURN so the chosen type overrides whatever prepareRenderer set. Package is checked
     * first if a context matches both.
     */
    @Inject(method = "prepareRenderer", at = @At("RETURN"), remap = false)
    private void createcontainertooltip$applyPreviewMode(CallbackInfo ci) {
        if (PackagePreviewMode.isPackage(this.context)) {
            this.renderer.setPreviewType(PackagePreviewMode.get(this.context.stack(), this.provider, this.context));
        } else if (ToolboxPreviewMode.isToolbox(this.context)) {
            this.renderer.setPreviewType(ToolboxPreviewMode.get(this.context.stack(), this.provider, this.context));
        }
    }

    /**
     * Other stacks keep their original height.
     */
    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustHeight(CallbackInfoReturnable<Integer> cir) {
        if (PackagePreviewMode.isPackage(this.context)) {
            cir.setReturnValue(cir.getReturnValueI() + PACKAGE_VERTICAL_SHIFT);
        } else if (ToolboxPreviewMode.isToolbox(this.context)) {
            cir.setReturnValue(cir.getReturnValueI() + TOOLBOX_VERTICAL_SHIFT);
        }
    }
}
