/*
 * After PackageItem.appendHoverText has added its lines, removes the per-item content lines and
 * the "more" summary line according to RESOURCE_NAME_MODE. ALWAYS keeps them, NEVER always removes
 * them, and HIDE_WHEN_PREVIEW removes them only when a ShulkerBoxTooltip preview would be shown.
 * Lines are found by rebuilding equal components from the package contents, so removal works only
 * while these components match the ones appended.
 */
package com.welvono.createcontainertooltip.fabric.mixin;

import com.welvono.createcontainertooltip.fabric.PackagePreviewMode;
import com.welvono.createcontainertooltip.fabric.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.logistics.box.PackageItem;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PackageItem.class)
public abstract class PackageItemMixin
{
    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void ctt$hideResourceNames(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 flag, CallbackInfo ci)
    {
        var mode = ClientConfig.RESOURCE_NAME_MODE;

        if (mode == ClientConfig.ResourceNameMode.ALWAYS) return;

        if (mode == ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW)
        {
            // With ShulkerBoxTooltip's preview switched off globally no preview appears, so the
            // names stay.
            if (!ShulkerBoxTooltip.config.preview.enable) return;

            PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(stack);
            // These are the same provider checks as PackagePreviewMode.shouldDisplay; the package
            // test is already implied by this mixin's target.
            if (provider == null || !provider.shouldDisplay(PreviewContext.of(stack))) return;

            PreviewType previewType = PackagePreviewMode.get(stack, provider, PreviewContext.of(stack));
            if (previewType == PreviewType.NO_PREVIEW) return;
        }

        // A package with no "Items" entry of type 10 has nothing listed, so there is nothing to
        // remove.
        class_2487 tag = stack.method_7969();
        if (tag == null || !tag.method_10573("Items", 10)) return;

        ItemStackHandler contents = PackageItem.getContents(stack);

        // Rebuild each per-item line the package tooltip added and remove it
        for (int i = 0; i < contents.getSlotCount(); i++)
        {
            class_1799 slotStack = contents.getStackInSlot(i);
            // Empty slots and class_1826 items are skipped here and in the counting loop below, so
            // both loops walk the same list of stacks.
            if (slotStack.method_7960() || (slotStack.method_7909() instanceof class_1826)) continue;

            // Rebuilds the line as "<name> x<count>" with the same formatting, for example "<name>
            // x16", because equality compares both text and style.
            class_2561 resourceName = slotStack.method_7964().method_27661()
                    .method_27693(" x")
                    .method_27693(String.valueOf(slotStack.method_7947()))
                    .method_27692(class_124.field_1080);
            // Each rebuilt line removes one match, so two slots with the same name and count
            // remove two lines.
            removeLastEqual(tooltip, resourceName);
        }

        // Only the first three names are listed; the rest are summarised in a "more" line
        int hiddenResourceNames = 0;
        int visibleResourceNames = 0;
        for (int i = 0; i < contents.getSlotCount(); i++)
        {
            class_1799 slotStack = contents.getStackInSlot(i);
            if (slotStack.method_7960() || (slotStack.method_7909() instanceof class_1826)) continue;

            // The first three stacks count as visible and the rest as hidden; for example, five
            // eligible stacks give visible 3 and hidden 2.
            if (visibleResourceNames > 2) hiddenResourceNames++;
            else visibleResourceNames++;
        }

        if (hiddenResourceNames > 0)
        {
            // The summary is rebuilt with the same key and hidden count, so it is removed only
            // when the count matches the one shown.
            class_2561 more = class_2561.method_43469("container.shulkerBox.more", hiddenResourceNames).method_27692(class_124.field_1056);
            removeLastEqual(tooltip, more);
        }
    }

    /**
     * Searches from the end so the lines appended last are hit first; it removes at most one entry
     * and leaves the list unchanged when nothing matches.
     */
    private static void removeLastEqual(List<class_2561> tooltip, class_2561 target)
    {
        for (int i = tooltip.size() - 1; i >= 0; i--)
        {
            if (tooltip.get(i).equals(target))
            {
                tooltip.remove(i);
                return;
            }
        }
    }
}
