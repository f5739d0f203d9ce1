// Stand-in for Shulker Box Tooltip 5.1's PreviewContextImpl.
package com.misterpemodder.shulkerboxtooltip.impl;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.impl.config.Configuration;

import net.minecraft.world.item.ItemStack;

public record PreviewContextImpl(ItemStack stack, Configuration config) implements PreviewContext {
}
