/*
 * Checks which items the plugin gives a Shulker Box Tooltip preview provider. The first test walks
 * the whole item registry. It expects a package provider only for create items whose path begins
 * with cardboard_package, a toolbox provider only for create items ending in _toolbox, and none
 * for the rest. The second test registers look-alike items under another namespace. It then runs
 * the plugin's registerProviders against a recording registry and expects only create items in
 * each list.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.api.PackagePreviewProvider;
import com.welvono.createcontainertooltip.api.ToolboxPreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.neoforge.ShulkerBoxTooltipPlugin;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProviderRegistry;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;

class CreatePackageTooltipPluginTest {
    @Test
    void createsCardboardPackagesAndToolboxesGetTheProvidersAndNoOtherItem() throws Exception {
        Host.start();

        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            boolean create = id.getNamespace().equals("create");
            // For example, create:brown_toolbox expects the toolbox provider and create:wrench
            // expects none; an item outside create expects none whatever its path.
            Class<?> expected = create && id.getPath().startsWith("cardboard_package") ? PackagePreviewProvider.class
                    : create && id.getPath().endsWith("_toolbox") ? ToolboxPreviewProvider.class : null;
            PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(new ItemStack(item));
            // Compares provider classes, using null for no provider, and names the item in the
            // failure message.
            assertEquals(expected, provider == null ? null : provider.getClass(), id.toString());
        }
    }

    @Test
    void packagesAndToolboxesOfOtherModsAreLeftOut() throws Exception {
        ModContainer mod = Host.start();
        // Added after start, so these items are in the registry when registerProviders runs below.
        // One is a package item and one is a red toolbox block item, built like Create's.
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("othermod", "cardboard_package"),
                new PackageItem(new Item.Properties(), PackageStyles.STYLES.get(3)));
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("othermod", "red_toolbox"),
                new BlockItem(new ToolboxBlock(Block.Properties.of(), DyeColor.RED), new Item.Properties()));
        // Maps each provider id to the namespaces of the items it was registered for.
        Map<String, List<String>> registered = new HashMap<>();

        mod.getCustomExtension(ShulkerBoxTooltipPlugin.class).orElseThrow().apiImplSupplier().get()
                .registerProviders(new PreviewProviderRegistry() {
                    @Override
                    public void register(ResourceLocation id, PreviewProvider provider, Iterable<Item> items) {
                        List<String> ids = new ArrayList<>();
                        items.forEach(item -> ids.add(BuiltInRegistries.ITEM.getKey(item).getNamespace()));
                        registered.put(id.toString(), ids);
                    }

                    @Override
                    public PreviewProvider get(ItemStack stack) {
                        return null;
                    }
                });

        // Exactly four package items, all from create, so the othermod package is not among them.
        assertEquals(List.of("create", "create", "create", "create"), registered.get("create:packages"));
        // Sixteen toolbox items, all from create and no more, so the othermod red toolbox was left
        // out.
        assertEquals(16, registered.get("create:toolboxes").stream().filter("create"::equals).count());
        assertEquals(16, registered.get("create:toolboxes").size());
    }
}
