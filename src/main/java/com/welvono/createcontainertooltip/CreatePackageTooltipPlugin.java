/*
 * Registers two Shulker Box Tooltip preview providers, one for Create packages and one for Create
 * toolboxes, each bound to the items it should handle. Each item list is built by scanning the
 * whole Forge item registry at registration time and filtering by class, registry id and tag. When
 * a scan yields nothing, Create's own static list is used instead, so a provider is never
 * registered with an empty scan result.
 */
package com.welvono.createcontainertooltip;

import com.welvono.createcontainertooltip.api.PackagePreviewProvider;
import com.welvono.createcontainertooltip.api.ToolboxPreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProviderRegistry;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class CreatePackageTooltipPlugin implements ShulkerBoxTooltipApi {
    /**
     * Both providers are registered under ids in the "create" namespace, not under this mod's own.
     */
    private static final ResourceLocation PACKAGE_PROVIDER_ID = new ResourceLocation("create", "packages");
    private static final ResourceLocation TOOLBOX_PROVIDER_ID = new ResourceLocation("create", "toolboxes");

    @Override
    public void registerProviders(@Nonnull PreviewProviderRegistry registry) {
        // The item lists are computed during this call, so they reflect only what the item
        // registry holds at that moment.
        registry.register(PACKAGE_PROVIDER_ID, new PackagePreviewProvider(), getPackageItems());
        registry.register(TOOLBOX_PROVIDER_ID, new ToolboxPreviewProvider(), getToolboxItems());
    }

    private static Iterable<Item> getPackageItems() {
        List<Item> result = new ArrayList<>();

        // An item is kept only if all three filters pass: it is a PackageItem, its registry key
        // has m_135827_() equal to "create" and an m_135815_() starting with "cardboard_package",
        // and m_203656_ accepts Create's PACKAGES tag.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (!(item instanceof PackageItem))
                continue;

            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // A null key skips the item instead of failing the scan.
            if (id == null || !"create".equals(id.m_135827_()) || !id.m_135815_().startsWith("cardboard_package"))
                continue;

            if (item.m_204114_().m_203656_(AllTags.AllItemTags.PACKAGES.tag))
                result.add(item);
        }

        // Fall back to Create's own package list when the registry scan finds nothing
        if (result.isEmpty())
            result.addAll(PackageStyles.ALL_BOXES);

        return result;
    }

    private static Iterable<Item> getToolboxItems() {
        List<Item> result = new ArrayList<>();

        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // The pattern variable lets the class test and the m_40614_() check share one
            // condition; only a BlockItem whose m_40614_() is a ToolboxBlock goes on.
            if (!(item instanceof BlockItem blockItem) || !(blockItem.m_40614_() instanceof ToolboxBlock))
                continue;

            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // Unlike packages, the m_135815_() test is a suffix match: for example "red_toolbox"
            // passes, while "toolbox_red" is skipped.
            if (id == null || !"create".equals(id.m_135827_()) || !id.m_135815_().endsWith("toolbox"))
                continue;

            if (item.m_204114_().m_203656_(AllTags.AllItemTags.TOOLBOXES.tag))
                result.add(item);
        }

        // Fall back to Create's own toolbox entries when the registry scan finds nothing
        if (result.isEmpty()) {
            // Each entry is resolved with get() and turned into its item through m_5456_().
            AllBlocks.TOOLBOXES.forEach(entry -> result.add(entry.get().m_5456_()));
        }

        return result;
    }

}
