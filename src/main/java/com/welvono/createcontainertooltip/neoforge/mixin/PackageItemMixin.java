/*
 * Strips the per-item lines that PackageItem.appendHoverText has just added to a Package tooltip,
 * depending on the resourceNameMode option. For each listed slot it rebuilds the expected grey
 * "name xcount" component and removes the last equal tooltip line. It then removes the italic
 * "more" line for the stacks beyond the third. Removal goes by component equality, so a line that
 * differs in text or style stays in place.
 */
package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.logistics.box.PackageItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PackageItem.class)
public abstract class PackageItemMixin {
    /**
     * The RETURN injection runs after the original method has appended its lines, so they are
     * already in the list and can be removed.
     */
    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void createcontainertooltip$hideResourceNames(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag,
            CallbackInfo ci
    ) {
        ClientConfig.ResourceNameMode mode = ClientConfig.RESOURCE_NAME_MODE.get();
        if (mode == ClientConfig.ResourceNameMode.ALWAYS) {
            return;
        }

        if (mode == ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW) {
            // No provider, or a stack whose preview would not show, keeps the names.
            PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(stack);
            if (provider == null || !ShulkerBoxTooltipApi.isPreviewAvailable(PreviewContext.builder(stack).build())) {
                return;
            }
        }

        ItemStackHandler contents = PackageItem.getContents(stack);
        int listedNames = 0;
        // Empty slots and spawn eggs are skipped and left out of listedNames, which feeds the
        // "more" count below.
        for (int i = 0; i < contents.getSlots(); i++) {
            ItemStack item = contents.getStackInSlot(i);
            if (item.isEmpty() || item.getItem() instanceof SpawnEggItem) {
                continue;
            }
            listedNames++;

            // copy() leaves the stack's own hover name untouched. For example, 16 iron ingots give
            // the grey line "Iron Ingot x16".
            Component generated = item.getHoverName()
                    .copy()
                    .append(" x")
                    .append(String.valueOf(item.getCount()))
                    .withStyle(ChatFormatting.GRAY);
            // If no equal line exists, nothing is removed. Two identical stacks each remove one
            // line, the later one first.
            removeLastEqual(tooltip, generated);
        }

        // Also remove the "more" line counting the listed stacks beyond the first three, as Create
        // counts them: five stacks give a "more" line counting 2; three or fewer have none.
        int skippedNames = Math.max(0, listedNames - 3);
        if (skippedNames > 0) {
            Component more = Component.translatable("container.shulkerBox.more", skippedNames)
                    .withStyle(ChatFormatting.ITALIC);
            removeLastEqual(tooltip, more);
        }
    }

    /**
     * Scans from the end and removes at most one element, the last one equal to target. Returning
     * right after the removal avoids any index shift, and the list is left unchanged when nothing
     * matches.
     */
    private static void removeLastEqual(List<Component> tooltip, Component target) {
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            if (tooltip.get(i).equals(target)) {
                tooltip.remove(i);
                return;
            }
        }
    }
}
