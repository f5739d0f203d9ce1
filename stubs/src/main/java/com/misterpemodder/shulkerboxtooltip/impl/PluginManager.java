// Stand-in for Shulker Box Tooltip 5.1's PluginManager: calls each mod's plugin on the provider registry.
package com.misterpemodder.shulkerboxtooltip.impl;

import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.neoforge.ShulkerBoxTooltipPlugin;
import com.misterpemodder.shulkerboxtooltip.impl.provider.PreviewProviderRegistryImpl;

import net.neoforged.fml.ModContainer;

public final class PluginManager {
    private PluginManager() {
    }

    public static void loadProviders(Iterable<ModContainer> mods) {
        for (ModContainer mod : mods) {
            mod.getCustomExtension(ShulkerBoxTooltipPlugin.class).ifPresent(plugin -> {
                ShulkerBoxTooltipApi api = plugin.apiImplSupplier().get();
                PreviewProviderRegistryImpl.INSTANCE.setLocked(false);
                try {
                    api.registerProviders(PreviewProviderRegistryImpl.INSTANCE);
                } finally {
                    PreviewProviderRegistryImpl.INSTANCE.setLocked(true);
                }
            });
        }
    }
}
