/*
 * Replaces ShulkerBoxTooltip's key-hint lines for Create toolboxes and packages by cancelling
 * getTooltipHints at its head and supplying its own list. Toolboxes get an empty list only while
 * HIDE_SBT_HINTS is on; otherwise they fall through to the library's own hints. Any other item is
 * left alone. For packages, the hints follow from the PreviewType chosen by PackagePreviewMode and
 * the configured PREVIEW_MODE, plus an optional lock-key hint. Each hint is a gold key name
 * followed by white translated text.
 */
package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.neoforge.PackagePreviewMode;
import com.welvono.createcontainertooltip.neoforge.ToolboxPreviewMode;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxTooltipClient.class)
public abstract class PackageTooltipHintsMixin {

    /**
     * Reads the library's static flag that switches lock-key hints on or off.
     */
    @Shadow(remap = false)
    private static boolean lockKeyHintsEnabled;

    @Inject(method = "getTooltipHints", at = @At("HEAD"), cancellable = true, remap = false)
    private static void createcontainertooltip$hints(
            PreviewContext context,
            PreviewProvider provider,
            CallbackInfoReturnable<List<Component>> cir) {
        // Returning here for every toolbox means the package logic below never applies to one.
        if (ToolboxPreviewMode.isToolbox(context)) {
            if (ClientConfig.HIDE_SBT_HINTS.get()) {
                cir.setReturnValue(Collections.emptyList());
            }
            return;
        }

        if (!PackagePreviewMode.isPackage(context)) {
            return;
        }

        // Unlike a toolbox, a package whose preview is disabled or refused gets no hints at all
        // instead of the library's defaults. The provider is the one passed into getTooltipHints.
        if (!ShulkerBoxTooltip.config.preview.enable || !provider.shouldDisplay(context)) {
            cir.setReturnValue(Collections.emptyList());
            return;
        }

        if (ClientConfig.HIDE_SBT_HINTS.get()) {
            cir.setReturnValue(Collections.emptyList());
            return;
        }

        PreviewType type = PackagePreviewMode.get(context.stack(), provider, context);
        ClientConfig.PreviewMode mode = ClientConfig.PREVIEW_MODE.get();
        List<Component> hints = new ArrayList<>(2);

        // NO_PREVIEW gives a preview-key hint with the normal hint text. COMPACT gives a
        // full-preview hint, keyed by fullPreviewKey under BASE mode or by previewKey under
        // COMPACT mode. Any other combination adds no key hint.
        if (type == PreviewType.NO_PREVIEW) {
            hints.add(createKeyHint(
                    ShulkerBoxTooltipClient.getConfig().controls.previewKey.get().getDisplayName(),
                    provider.getTooltipHintLangKey(context)));
        } else if (type == PreviewType.COMPACT && mode == ClientConfig.PreviewMode.BASE) {
            MutableComponent key = ShulkerBoxTooltipClient.getConfig().controls.fullPreviewKey.get()
                    .getDisplayName()
                    .copy();
            // When the preview is not always on, both keys are needed, so display names A and B
            // show as "A+B".
            if (!ShulkerBoxTooltip.config.preview.alwaysOn) {
                key = Component.empty()
                        .append(key)
                        .append("+")
                        .append(ShulkerBoxTooltipClient.getConfig().controls.previewKey.get().getDisplayName());
            }
            hints.add(createKeyHint(key, provider.getFullTooltipHintLangKey(context)));
        } else if (type == PreviewType.COMPACT && mode == ClientConfig.PreviewMode.COMPACT) {
            hints.add(createKeyHint(
                    ShulkerBoxTooltipClient.getConfig().controls.previewKey.get().getDisplayName(),
                    provider.getFullTooltipHintLangKey(context)));
        }

        // The lock hint appears only when some preview is shown, lock hints are enabled and the
        // lock key is not already held.
        if (type != PreviewType.NO_PREVIEW
                && lockKeyHintsEnabled
                && !ShulkerBoxTooltipClient.isLockPreviewKeyPressed()) {
            MutableComponent lock = Component.empty()
                    .append(ShulkerBoxTooltipClient.getConfig().controls.lockTooltipKey.get().getDisplayName())
                    .append(": ")
                    .withStyle(ChatFormatting.GOLD);
            lock.append(Component.translatable(provider.getLockKeyTooltipHintLangKey(context))
                    .withStyle(ChatFormatting.WHITE));
            hints.add(lock);
        }

        // The list holds between zero and two entries and replaces the library's result.
        cir.setReturnValue(hints);
    }

    /**
     * Styling the prefix gold before appending the white translated part produces "<key>: <text>"
     * with gold key and colon and white text.
     */
    private static Component createKeyHint(Component key, String langKey) {
        MutableComponent hint = Component.empty()
                .append(key)
                .append(": ")
                .withStyle(ChatFormatting.GOLD);
        hint.append(Component.translatable(langKey)
                .withStyle(ChatFormatting.WHITE));
        return hint;
    }
}
