/*
 * Registers the two preview providers with the tooltip API, each under a create-namespaced id and
 * bound to the items it handles. The item lists are built by scanning the whole item registry when
 * the providers are registered. Only items in the create namespace that have the right class and a
 * matching registry path are kept, so items from other namespaces are left out even if they share
 * the class.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.welvono.createcontainertooltip.api.PackagePreviewProvider;
import com.welvono.createcontainertooltip.api.ToolboxPreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProviderRegistry;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.content.logistics.box.PackageItem;

import java.util.ArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class CreatePackageTooltipPlugin implements ShulkerBoxTooltipApi {
  private static final ResourceLocation PACKAGE_PROVIDER_ID = ResourceLocation.fromNamespaceAndPath("create", "packages");
  private static final ResourceLocation TOOLBOX_PROVIDER_ID = ResourceLocation.fromNamespaceAndPath("create", "toolboxes");

  @Override
  public void registerProviders(PreviewProviderRegistry registry) {
    // Each provider gets a list computed at this moment, so the lists reflect the item registry as
    // it stands when registration runs.
    registry.register(PACKAGE_PROVIDER_ID, new PackagePreviewProvider(), getPackageItems());
    registry.register(TOOLBOX_PROVIDER_ID, new ToolboxPreviewProvider(), getToolboxItems());
  }

  private static Iterable<Item> getPackageItems() {
    var result = new ArrayList<Item>();

    for (var item : BuiltInRegistries.ITEM) {
      if (!(item instanceof PackageItem))
        continue;
      var id = BuiltInRegistries.ITEM.getKey(item);
      // Class, namespace and path prefix must all match, e.g. a PackageItem at
      // create:cardboard_package_x passes, while the same class under another namespace is
      // skipped.
      if ("create".equals(id.getNamespace()) && id.getPath().startsWith("cardboard_package")) {
        result.add(item);
      }
    }

    return result;
  }

  private static Iterable<Item> getToolboxItems() {
    var result = new ArrayList<Item>();

    for (var item : BuiltInRegistries.ITEM) {
      if (!(item instanceof BlockItem blockItem) || !(blockItem.getBlock() instanceof ToolboxBlock))
        continue;
      var id = BuiltInRegistries.ITEM.getKey(item);
      // A suffix test accepts any create path ending in toolbox, e.g. a hypothetical red_toolbox,
      // as long as its block is a ToolboxBlock.
      if ("create".equals(id.getNamespace()) && id.getPath().endsWith("toolbox")) {
        result.add(item);
      }
    }

    return result;
  }
}
