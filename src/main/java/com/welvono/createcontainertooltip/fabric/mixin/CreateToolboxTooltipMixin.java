/*
 * When HIDE_CREATE_HINTS is set, cancels Create's ItemDescription.Modifier.modify at its head for
 * toolbox stacks, so none of that method's changes to the tooltip list happen for them. Other
 * items, and toolboxes while the option is off, run the method unchanged.
 */
package com.welvono.createcontainertooltip.fabric.mixin;

import com.welvono.createcontainertooltip.fabric.config.ClientConfig;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.foundation.item.ItemDescription;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemDescription.Modifier.class)
public abstract class CreateToolboxTooltipMixin
{
    /**
     * remap is false because modify belongs to Create and has no Minecraft mapping.
     */
    @Inject(method = "modify", at = @At("HEAD"), cancellable = true, remap = false)
    private void ctt$hideCreateToolboxDescription(class_1799 stack, class_1657 player, class_1836 flag, List<class_2561> itemTooltip, CallbackInfo ci)
    {
        // The setting is read on every call, so toggling it in the config screen applies without a
        // restart.
        if (!ClientConfig.HIDE_CREATE_HINTS) return;
        if (stack.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() instanceof ToolboxBlock)
        {
            ci.cancel();
        }
    }
}
