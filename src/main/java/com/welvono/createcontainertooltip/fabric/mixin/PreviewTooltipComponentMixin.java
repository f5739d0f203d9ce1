/*
 * Hooks ShulkerBoxTooltip's preview tooltip component for packages and toolboxes. After
 * prepareRenderer runs, the renderer's preview type is overwritten with the type this mod
 * resolves. getHeight's result is reduced by a fixed amount for each kind, so the tooltip reserves
 * less vertical space. It reads the component's own renderer, provider and context through the
 * shadowed fields.
 */
package com.welvono.createcontainertooltip.fabric.mixin;

import com.welvono.createcontainertooltip.fabric.PackagePreviewMode;
import com.welvono.createcontainertooltip.fabric.ToolboxPreviewMode;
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

@Mixin(PreviewTooltipComponent.class)
public abstract class PreviewTooltipComponentMixin
{
    @Shadow(remap = false)
    private PreviewRenderer renderer;

    @Shadow(remap = false)
    private PreviewProvider provider;

    @Shadow(remap = false)
    private PreviewContext context;

    /**
     * Amounts subtracted from the reported height; for example, a height of 60 becomes 45 for a
     * package and 52 for a toolbox.
     */
    private static final int PACKAGE_VERTICAL_SHIFT = 15;
    private static final int TOOLBOX_VERTICAL_SHIFT = 8;

    /**
     * Injecting at RETURN means the type set here replaces whatever prepareRenderer chose.
     */
    @Inject(method = "prepareRenderer", at = @At("RETURN"), remap = false)
    private void ctt$applyPreviewMode(CallbackInfo ci)
    {
        if (PackagePreviewMode.isPackage(this.context))
        {
            this.renderer.setPreviewType(PackagePreviewMode.get(this.context.stack(), this.provider, this.context));
        }
        else if (ToolboxPreviewMode.isToolbox(this.context))
        {
            this.renderer.setPreviewType(ToolboxPreviewMode.get(this.context.stack(), this.provider, this.context));
        }
    }

    /**
     * Runs at RETURN so it adjusts the height the original method computed rather than replacing
     * it; items that are neither packages nor toolboxes keep their height.
     */
    @Inject(method = "getHeight()I", at = @At("RETURN"), cancellable = true)
    private void ctt$adjustHeight(CallbackInfoReturnable<Integer> cir)
    {
        if (PackagePreviewMode.isPackage(this.context))
        {
            cir.setReturnValue(cir.getReturnValue() - PACKAGE_VERTICAL_SHIFT);
        }
        else if (ToolboxPreviewMode.isToolbox(this.context))
        {
            cir.setReturnValue(cir.getReturnValue() - TOOLBOX_VERTICAL_SHIFT);
        }
    }
}
