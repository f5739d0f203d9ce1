// Stand-in for Shulker Box Tooltip 5.1's ShulkerBoxTooltipClient: the held preview keys, preview types,
// availability and key hints.
package com.misterpemodder.shulkerboxtooltip;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.config.ClientConfiguration;
import com.misterpemodder.shulkerboxtooltip.impl.util.Key;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

public final class ShulkerBoxTooltipClient {
    public static Minecraft client;
    private static boolean previewKeyPressed;
    private static boolean fullPreviewKeyPressed;
    private static boolean lockPreviewKeyPressed;
    private static boolean lockKeyHintsEnabled;

    private ShulkerBoxTooltipClient() {
    }

    public static void init() {
        client = Minecraft.getInstance();
    }

    public static ClientConfiguration getConfig() {
        return (ClientConfiguration) ShulkerBoxTooltip.config;
    }

    public static boolean isPreviewKeyPressed() {
        return previewKeyPressed;
    }

    public static boolean isLockPreviewKeyPressed() {
        return lockPreviewKeyPressed;
    }

    /** On while a container screen renders its tooltip. */
    public static void setLockKeyHintsEnabled(boolean enabled) {
        lockKeyHintsEnabled = enabled;
    }

    /** Reads the keys again; the game does this on every key event. */
    public static void updatePreviewKeys() {
        ClientConfiguration config = getConfig();
        previewKeyPressed = config != null && isKeyDown(config.controls.previewKey);
        fullPreviewKeyPressed = config != null && isKeyDown(config.controls.fullPreviewKey);
        lockPreviewKeyPressed = config != null && isKeyDown(config.controls.lockTooltipKey);
    }

    private static boolean isKeyDown(Key key) {
        // Passes window handle 0, where Shulker Box Tooltip passes the game window's handle.
        return !key.isUnbound() && InputConstants.isKeyDown(0L, key.get().getValue());
    }

    private static boolean isPreviewRequested() {
        return ShulkerBoxTooltip.config.preview.alwaysOn || previewKeyPressed;
    }

    public static PreviewType getCurrentPreviewType(boolean hasFullPreviewMode) {
        boolean previewRequested = isPreviewRequested();
        if (previewRequested && !hasFullPreviewMode) {
            return PreviewType.COMPACT;
        }
        if (!previewRequested) {
            return PreviewType.NO_PREVIEW;
        }
        return fullPreviewKeyPressed != ShulkerBoxTooltip.config.preview.swapModes ? PreviewType.FULL : PreviewType.COMPACT;
    }

    public static boolean isPreviewAvailable(PreviewContext context) {
        PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(context.stack());
        return ShulkerBoxTooltip.config.preview.enable && provider != null && provider.shouldDisplay(context)
                && getCurrentPreviewType(provider.isFullPreviewAvailable(context)) != PreviewType.NO_PREVIEW;
    }

    /** Hands the stack's hint lines over, when its provider shows hints. */
    public static void modifyStackTooltip(ItemStack stack, Consumer<Collection<Component>> tooltip) {
        PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(stack);
        if (client == null || provider == null) {
            return;
        }
        PreviewContext context = PreviewContext.builder(stack).build();
        if (provider.showTooltipHints(context) && ShulkerBoxTooltip.config.tooltip.showKeyHints) {
            tooltip.accept(getTooltipHints(context, provider));
        }
    }

    private static List<Component> getTooltipHints(PreviewContext context, PreviewProvider provider) {
        List<Component> hints = new ArrayList<>();
        boolean previewRequested = isPreviewRequested();
        ClientConfiguration config = getConfig();
        if (!config.preview.enable || !provider.shouldDisplay(context)) {
            return hints;
        }
        boolean fullAvailable = provider.isFullPreviewAvailable(context);
        if (!(previewRequested && (fullPreviewKeyPressed || !fullAvailable))) {
            MutableComponent keys = Component.literal("");
            if (previewRequested) {
                keys.append(config.controls.fullPreviewKey.get().getDisplayName());
                if (!config.preview.alwaysOn) {
                    keys.append("+").append(config.controls.previewKey.get().getDisplayName());
                }
            } else {
                keys.append(config.controls.previewKey.get().getDisplayName());
            }
            boolean full = (getCurrentPreviewType(fullAvailable) != PreviewType.NO_PREVIEW) != config.preview.swapModes;
            String langKey = full ? provider.getFullTooltipHintLangKey(context) : provider.getTooltipHintLangKey(context);
            hints.add(keys.append(": ").withStyle(ChatFormatting.GOLD)
                    .append(Component.translatable(langKey).withStyle(ChatFormatting.WHITE)));
        }
        if (previewRequested && !lockPreviewKeyPressed && lockKeyHintsEnabled) {
            hints.add(Component.literal("").append(config.controls.lockTooltipKey.get().getDisplayName()).append(": ")
                    .withStyle(ChatFormatting.GOLD)
                    .append(Component.translatable(provider.getLockKeyTooltipHintLangKey(context)).withStyle(ChatFormatting.WHITE)));
        }
        return hints;
    }
}
