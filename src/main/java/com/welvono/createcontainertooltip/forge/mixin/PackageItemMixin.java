/*
 * Strips the per-item name lines and the trailing "more" line from a Create package's tooltip,
 * running after PackageItem.appendHoverText has returned. RESOURCE_NAME_MODE decides whether this
 * happens: ALWAYS keeps the names, HIDE_WHEN_PREVIEW strips them only when a ShulkerBoxTooltip
 * preview would be drawn, and any other mode strips them without checking. Each expected line is
 * rebuilt from the package contents, and the last tooltip entry equal to it is deleted. Lines are
 * therefore matched by value, not by position.
 */
package com.welvono.createcontainertooltip.forge.mixin;

import com.welvono.createcontainertooltip.forge.PackagePreviewMode;
import com.welvono.createcontainertooltip.forge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.simibubi.create.content.logistics.box.PackageItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PackageItem.class)
public abstract class PackageItemMixin {

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void createcontainertooltip$hideResourceNames(
            ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // Any mode other than ALWAYS or HIDE_WHEN_PREVIEW skips the preview checks below and goes
        // straight to removal.
        ClientConfig.ResourceNameMode mode = ClientConfig.RESOURCE_NAME_MODE.get();

        if (mode == ClientConfig.ResourceNameMode.ALWAYS) {
            return;
        }

        // HIDE_WHEN_PREVIEW removes names only when a preview would be drawn. A disabled preview,
        // a missing or refusing provider or NO_PREVIEW leaves them in place.
        if (mode == ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW) {
            if (!ShulkerBoxTooltip.config.preview.enable) {
                return;
            }

            PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(stack);
            if (provider == null || !provider.shouldDisplay(PreviewContext.of(stack))) {
                return;
            }

            PreviewType previewType = PackagePreviewMode.get(stack, provider, PreviewContext.of(stack));
            if (previewType == PreviewType.NO_PREVIEW) {
                return;
            }
        }

        // A stack with no tag, or with no compound "Items" entry, leaves the tooltip unchanged.
        CompoundTag tag = stack.m_41783_();
        // 10 is the NBT compound tag type
        if (tag != null && tag.m_128425_("Items", 10)) {
            ItemStackHandler contents = PackageItem.getContents(stack);

            for (int i = 0; i < contents.getSlots(); ++i) {
                ItemStack item = contents.getStackInSlot(i);
                if (!item.m_41619_() && !(item.m_41720_() instanceof SpawnEggItem)) {
                    // The line is rebuilt as name, " x", count, in gray, so a slot holding 16
                    // items targets "<name> x16". Only an entry with identical text and style
                    // matches, and a line that differs in any way stays.
                    Component generated = item.m_41786_()
                            .m_6881_()
                            .m_130946_(" x")
                            .m_130946_(String.valueOf(item.m_41613_()))
                            .m_130940_(ChatFormatting.GRAY);
                    // Two slots with identical stacks produce equal lines, and each pass removes
                    // one of them.
                    removeLastEqual(tooltip, generated);
                }
            }

            // The first three qualifying stacks count as visible and the rest as skipped. With
            // five qualifying stacks, visibleNames stops at 3 and skippedNames ends at 2, so the
            // targeted line is the "more" text with argument 2.
            int skippedNames = 0;
            int visibleNames = 0;

            for (int i = 0; i < contents.getSlots(); ++i) {
                ItemStack item = contents.getStackInSlot(i);
                if (!item.m_41619_() && !(item.m_41720_() instanceof SpawnEggItem)) {
                    if (visibleNames > 2) {
                        ++skippedNames;
                    } else {
                        ++visibleNames;
                    }
                }
            }

            // With three or fewer qualifying stacks there is no "more" line to look for.
            if (skippedNames > 0) {
                Component more = Component.m_237110_("container.shulkerBox.more", skippedNames)
                        .m_130940_(ChatFormatting.ITALIC);
                removeLastEqual(tooltip, more);
            }
        }
    }

    /**
     * Scans from the end so the latest matching entry goes first, and removes at most one. If
     * nothing matches, the list is left unchanged.
     */
    private static void removeLastEqual(List<Component> tooltip, Component target) {
        for (int i = tooltip.size() - 1; i >= 0; --i) {
            if (ComponentSerialization.equals(tooltip.get(i), target)) {
                tooltip.remove(i);
                return;
            }
        }
    }

    /**
     * Lines are compared with Component.equals.
     */
    private static final class ComponentSerialization {
        private static boolean equals(Component left, Component right) {
            return left.equals(right);
        }
    }
}
