/*
 * Cancels Create's item-description modifier for tooltip events on Toolbox block items while the
 * hideCreateHints option is on. The option is checked first, so when it is off, every item,
 * Toolboxes included, goes through the modifier unchanged.
 */
package com.welvono.createcontainertooltip.neoforge.mixin;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.foundation.item.ItemDescription;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips Create's tooltip description modifier for Toolbox items when
 * {@link ClientConfig#HIDE_CREATE_HINTS} is enabled.
 */
@Mixin(ItemDescription.Modifier.class)
public abstract class CreateToolboxTooltipMixin {
    /**
     * Injected at HEAD and cancellable, so ci.cancel() skips the whole body of modify. remap=false
     * because the target is a mod method rather than a game one.
     */
    @Inject(method = "modify", at = @At("HEAD"), cancellable = true, remap = false)
    private void createcontainertooltip$hideCreateToolboxDescription(ItemTooltipEvent event, CallbackInfo ci) {
        // The option is read on every event rather than cached, so a changed value applies to the
        // next tooltip.
        if (!ClientConfig.HIDE_CREATE_HINTS.get()) {
            return;
        }
        ItemStack stack = event.getItemStack();
        // A Toolbox is matched by the block its item places, so any BlockItem of a ToolboxBlock
        // counts, whatever its dye colour.
        if (stack.getItem() instanceof BlockItem blockItem
                && blockItem.getBlock() instanceof ToolboxBlock) {
            ci.cancel();
        }
    }
}
