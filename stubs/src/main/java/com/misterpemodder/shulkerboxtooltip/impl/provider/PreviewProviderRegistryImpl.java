// Stand-in for Shulker Box Tooltip 5.1's PreviewProviderRegistryImpl: providers by item, open for registration
// only while the plugins register.
package com.misterpemodder.shulkerboxtooltip.impl.provider;

import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProviderRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class PreviewProviderRegistryImpl implements PreviewProviderRegistry {
    public static final PreviewProviderRegistryImpl INSTANCE = new PreviewProviderRegistryImpl();

    private final Map<ResourceLocation, PreviewProvider> providers = new HashMap<>();
    private final Map<Item, PreviewProvider> byItem = new HashMap<>();
    private boolean locked = true;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** A provider takes an item from another only with a higher priority. */
    @Override
    public void register(ResourceLocation id, PreviewProvider provider, Iterable<Item> items) {
        if (locked) {
            throw new IllegalStateException("Cannot register preview provider " + id + " outside of registerProviders");
        }
        if (providers.containsValue(provider)) {
            throw new IllegalStateException("attempted to register PreviewProvider twice");
        }
        providers.put(id, provider);
        items.forEach(item -> byItem.merge(item, provider,
                (previous, added) -> added.getPriority() > previous.getPriority() ? added : previous));
    }

    @Override
    public PreviewProvider get(ItemStack stack) {
        return byItem.get(stack.getItem());
    }
}
