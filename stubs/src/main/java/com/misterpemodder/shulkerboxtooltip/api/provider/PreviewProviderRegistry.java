// Stand-in for Shulker Box Tooltip 5.1's PreviewProviderRegistry.
package com.misterpemodder.shulkerboxtooltip.api.provider;

import com.misterpemodder.shulkerboxtooltip.impl.provider.PreviewProviderRegistryImpl;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface PreviewProviderRegistry {
    static PreviewProviderRegistry getInstance() {
        return PreviewProviderRegistryImpl.INSTANCE;
    }

    void register(ResourceLocation id, PreviewProvider provider, Iterable<Item> items);

    /** The provider of the stack's item, or null. */
    PreviewProvider get(ItemStack stack);
}
