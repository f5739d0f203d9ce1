// Stand-in for Shulker Box Tooltip 5.1's EmptyPreviewProvider.
package com.misterpemodder.shulkerboxtooltip.api.provider;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class EmptyPreviewProvider implements PreviewProvider {
    public static final PreviewProvider INSTANCE = new EmptyPreviewProvider();

    @Override
    public boolean shouldDisplay(PreviewContext context) {
        return false;
    }

    @Override
    public List<ItemStack> getInventory(PreviewContext context) {
        return List.of();
    }

    @Override
    public int getInventoryMaxSize(PreviewContext context) {
        return 0;
    }
}
