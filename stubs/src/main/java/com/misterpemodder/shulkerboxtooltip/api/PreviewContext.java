// Stand-in for Shulker Box Tooltip 5.1's PreviewContext: the previewed stack and the active config (the owner
// and registry lookup are left out).
package com.misterpemodder.shulkerboxtooltip.api;

import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.config.PreviewConfiguration;
import com.misterpemodder.shulkerboxtooltip.impl.PreviewContextImpl;

import net.minecraft.world.item.ItemStack;

public interface PreviewContext {
    ItemStack stack();

    PreviewConfiguration config();

    static Builder builder(ItemStack stack) {
        return new Builder(stack);
    }

    final class Builder {
        private final ItemStack stack;

        Builder(ItemStack stack) {
            this.stack = stack;
        }

        public PreviewContext build() {
            return new PreviewContextImpl(stack, ShulkerBoxTooltip.config);
        }
    }
}
