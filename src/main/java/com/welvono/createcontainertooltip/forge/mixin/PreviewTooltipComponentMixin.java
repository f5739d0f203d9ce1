/*
 * Changes the height ShulkerBoxTooltip's preview tooltip component reports, using the shadowed
 * preview context to tell package and toolbox stacks apart.
 */
package com.welvono.createcontainertooltip.forge.mixin;

import com.welvono.createcontainertooltip.forge.PackagePreviewMode;
import com.welvono.createcontainertooltip.forge.ToolboxPreviewMode;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewTooltipComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Trims the reported height of package and toolbox previews. The preview modes are applied by
 * the neoforge PreviewClientTooltipComponentMixin.
 */
@Mixin(PreviewTooltipComponent.class)
public abstract class PreviewTooltipComponentMixin {

    @Shadow(remap = false)
    private PreviewProvider provider;

    @Shadow(remap = false)
    private PreviewContext context;

    /**
     * Both shifts are negative. A reported height of 60 becomes 45 for a package and 52 for a
     * toolbox.
     */
    private static final int PACKAGE_VERTICAL_SHIFT = -15;
    private static final int TOOLBOX_VERTICAL_SHIFT = -8;

    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void createcontainertooltip$adjustHeight(CallbackInfoReturnable<Integer> cir) {
        // The package check runs first, so a context that matches both gets only the package
        // shift. Any other stack keeps the height the library computed.
        if (PackagePreviewMode.isPackage(this.context)) {
            cir.setReturnValue(cir.getReturnValueI() + PACKAGE_VERTICAL_SHIFT);
        } else if (ToolboxPreviewMode.isToolbox(this.context)) {
            cir.setReturnValue(cir.getReturnValueI() + TOOLBOX_VERTICAL_SHIFT);
        }
    }
}
