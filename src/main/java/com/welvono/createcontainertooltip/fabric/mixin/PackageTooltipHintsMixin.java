/*
 * Takes over ShulkerBoxTooltipClient.getTooltipHints for Create toolboxes and packages. Toolboxes
 * lose their hints only when HIDE_SBT_HINTS is set; otherwise the original method runs. For
 * packages the hint list is rebuilt here from the type PackagePreviewMode resolves, so the key
 * hints follow this mod's preview mode setting. Other items return early and keep the original
 * behaviour.
 */
package com.welvono.createcontainertooltip.fabric.mixin;

import com.welvono.createcontainertooltip.fabric.PackagePreviewMode;
import com.welvono.createcontainertooltip.fabric.ToolboxPreviewMode;
import com.welvono.createcontainertooltip.fabric.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxTooltipClient.class)
public abstract class PackageTooltipHintsMixin
{
    /**
     * The client's private flag, read below to decide whether the lock-key hint is added.
     */
    @Shadow(remap = false)
    private static boolean lockKeyHintsEnabled;

    @Inject(method = "getTooltipHints", at = @At("HEAD"), cancellable = true, remap = false)
    private static void ctt$hints(PreviewContext context, PreviewProvider provider, CallbackInfoReturnable<List<class_2561>> cir)
    {
        if (ToolboxPreviewMode.isToolbox(context))
        {
            if (ClientConfig.HIDE_SBT_HINTS)
            {
                cir.setReturnValue(Collections.emptyList());
            }
            // Returning without setting a value lets the original method build the toolbox hints.
            return;
        }

        if (!PackagePreviewMode.isPackage(context)) return;

        // No preview will show, so the package gets no key hints at all.
        if (!ShulkerBoxTooltip.config.preview.enable || !provider.shouldDisplay(context))
        {
            cir.setReturnValue(Collections.emptyList());
            return;
        }

        if (ClientConfig.HIDE_SBT_HINTS)
        {
            cir.setReturnValue(Collections.emptyList());
            return;
        }

        // This uses the same resolution as the renderer, so the hint matches the preview actually
        // drawn.
        PreviewType previewType = PackagePreviewMode.get(context.stack(), provider, context);
        ClientConfig.PreviewMode previewMode = ClientConfig.PREVIEW_MODE;
        List<class_2561> tooltip = new ArrayList<>(2);

        // NO_PREVIEW comes only from BASE mode; the hint names the key that opens the preview.
        if (previewType == PreviewType.NO_PREVIEW)
        {
            tooltip.add(createKeyHint(ShulkerBoxTooltip.config.controls.previewKey.get().method_27445(), provider.getTooltipHintLangKey(context)));
        }
        else if (previewType == PreviewType.COMPACT && previewMode == ClientConfig.PreviewMode.BASE)
        {
            class_5250 fullKey = ShulkerBoxTooltip.config.controls.fullPreviewKey.get().method_27445().method_27661();
            if (!ShulkerBoxTooltip.config.preview.alwaysOn)
            {
                fullKey = class_2561.method_43473().method_10852(fullKey).method_27693("+").method_10852(ShulkerBoxTooltip.config.controls.previewKey.get().method_27445());
            }
            tooltip.add(createKeyHint(fullKey, provider.getFullTooltipHintLangKey(context)));
        }
        else if (previewType == PreviewType.COMPACT && previewMode == ClientConfig.PreviewMode.COMPACT)
        {
            tooltip.add(createKeyHint(ShulkerBoxTooltip.config.controls.previewKey.get().method_27445(), provider.getFullTooltipHintLangKey(context)));
        }

        // The lock hint is added only while a preview shows and the lock key is not already held.
        if (previewType != PreviewType.NO_PREVIEW && lockKeyHintsEnabled && !ShulkerBoxTooltipClient.isLockPreviewKeyPressed())
        {
            class_5250 text = class_2561.method_43473().method_10852(ShulkerBoxTooltip.config.controls.lockTooltipKey.get().method_27445()).method_27693(": ")
                    .method_27692(class_124.field_1065);
            text.method_10852(class_2561.method_43471(provider.getLockKeyTooltipHintLangKey(context)).method_27692(class_124.field_1068));
            tooltip.add(text);
        }

        // Setting a return value cancels the original method, so the list built here is the entire
        // result.
        cir.setReturnValue(tooltip);
    }

    /**
     * Formats a hint as "<key>: " with one style and the translated textKey with another, the same
     * layout as the lock hint.
     */
    private static class_2561 createKeyHint(class_2561 key, String textKey)
    {
        class_5250 component = class_2561.method_43473().method_10852(key).method_27693(": ").method_27692(class_124.field_1065);
        component.method_10852(class_2561.method_43471(textKey).method_27692(class_124.field_1068));
        return component;
    }
}
