/*
 * Tunes Shulker Box Tooltip's preview tooltip component for Package and Toolbox previews. After
 * the constructor has run, it replaces the renderer's preview type with the one chosen by
 * PackagePreviewMode or ToolboxPreviewMode. On every getHeight call it cuts the reported height by
 * a fixed amount that depends on the provider's type. The shadowed renderer, provider and context
 * fields are the component's own; they are read here and never reassigned.
 */
package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.api.PackagePreviewProvider;
import com.welvono.createcontainertooltip.api.ToolboxPreviewProvider;
import com.welvono.createcontainertooltip.neoforge.PackagePreviewMode;
import com.welvono.createcontainertooltip.neoforge.ToolboxPreviewMode;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewClientTooltipComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PreviewClientTooltipComponent.class)
public abstract class PreviewClientTooltipComponentMixin {
    /**
     * Pixels added to the reported height. The values are negative, so the height shrinks: 60
     * becomes 45 for a Package and 52 for a Toolbox.
     */
    private static final int PACKAGE_VERTICAL_SHIFT = -15;
    private static final int TOOLBOX_VERTICAL_SHIFT = -8;

    /**
     * Shadows with remap=false name fields of the mod class that have no game mapping.
     */
    @Shadow(remap = false)
    private PreviewRenderer renderer;

    @Shadow
    private PreviewProvider provider;

    @Shadow(remap = false)
    private PreviewContext context;

    /**
     * Runs at the constructor's RETURN so the chosen type overrides the one it set. Package is
     * checked first if a context matches both.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void createcontainertooltip$applyPreviewMode(CallbackInfo ci) {
        // Package wins over Toolbox when both checks would match. When neither matches, the type
        // set by the constructor is kept.
        if (PackagePreviewMode.isPackage(this.context)) {
            this.renderer.setPreviewType(PackagePreviewMode.get(this.context.stack(), this.provider, this.context));
        } else if (ToolboxPreviewMode.isToolbox(this.context)) {
            this.renderer.setPreviewType(ToolboxPreviewMode.get(this.context.stack(), this.provider, this.context));
        }
    }

    /**
     * Both height injections run at RETURN of the same method, and each acts only on its own
     * provider type. Math.max keeps the result at zero or above: a raw height of 10 gives 0, not
     * -5.
     */
    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustPackageHeight(CallbackInfoReturnable<Integer> cir) {
        if (provider instanceof PackagePreviewProvider) {
            cir.setReturnValue(Math.max(0, cir.getReturnValue() + PACKAGE_VERTICAL_SHIFT));
        }
    }

    /**
     * Same pattern with an 8-pixel cut, so 48 becomes 40.
     */
    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustToolboxHeight(CallbackInfoReturnable<Integer> cir) {
        if (provider instanceof ToolboxPreviewProvider) {
            cir.setReturnValue(Math.max(0, cir.getReturnValue() + TOOLBOX_VERTICAL_SHIFT));
        }
    }
}
