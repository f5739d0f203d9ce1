/*
 * Cancels Create's ItemDescription.Modifier.modify at its head for toolbox block items while the
 * HIDE_CREATE_HINTS client option is on, so none of Create's changes to that tooltip run.
 */
package com.welvono.createcontainertooltip.forge.mixin;

import com.welvono.createcontainertooltip.forge.config.ClientConfig;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.foundation.item.ItemDescription;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemDescription.Modifier.class)
public abstract class CreateToolboxTooltipMixin {

    @Inject(method = "modify", at = @At("HEAD"), cancellable = true, remap = false)
    private void createcontainertooltip$hideCreateToolboxDescription(ItemTooltipEvent event, CallbackInfo ci) {
        // With the option off, modify runs as usual for every item.
        if (!ClientConfig.HIDE_CREATE_HINTS.get()) {
            return;
        }

        ItemStack stack = event.getItemStack();
        // A stack is cancelled only when its m_41720_ value is a BlockItem whose m_40614_ value is
        // a ToolboxBlock; every other item still gets Create's changes.
        if (stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ToolboxBlock) {
            ci.cancel();
        }
    }
}
