/*
 * Checks what a cardboard package's preview draws: the background texture and size for each
 * layout, and the item cells. It also checks that an empty package gets no preview and that hiding
 * the Shulker Box Tooltip hints leaves only the item name. Each test starts from the Host.start
 * defaults and sets only the preview or name mode it needs.
 */
package com.welvono.createcontainertooltip.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;

import example.Example;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PackagePreviewProviderTest {
    private static final String IRON = "minecraft:iron_ingot*32";
    private static final String DIAMOND = "minecraft:diamond*3";

    /**
     * Expected background blit, always at -3,-10. The grid names the texture, so "3x3" reads
     * package_slot_3x3.png, and each side is 20 per cell plus 20, so 3x3 is 80 by 80.
     */
    private static GuiGraphics.Blit background(String grid, int width, int height) {
        return new GuiGraphics.Blit(ResourceLocation.fromNamespaceAndPath("createcontainertooltip",
                "textures/gui/package_slot_" + grid + ".png"), -3, -10, width, height);
    }

    @Test
    void aPackageShowsItsItemsInFullAndCompactPreviews() throws Exception {
        Host.start();
        // The empty middle slot keeps its place in the full 3x3 view, which puts the diamond in
        // the third cell at x 49. The compact view packs the diamond into the second cell at x 29.
        // Cells start at x 9 and sit 20 apart.
        ItemStack box = Host.packageOf(IRON, "-", DIAMOND);

        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);
        Example.Preview full = Example.preview(box);
        assertEquals(PreviewType.FULL, full.type());
        assertEquals(List.of(background("3x3", 80, 80)), full.drawn().blits);
        assertEquals(List.of("minecraft:iron_ingot x32 at 9,2", "minecraft:diamond x3 at 49,2"), Host.cells(full.drawn()));

        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.COMPACT);
        Example.Preview compact = Example.preview(box);
        assertEquals(PreviewType.COMPACT, compact.type());
        assertEquals(List.of(background("1x2", 60, 40)), compact.drawn().blits);
        assertEquals(List.of("minecraft:iron_ingot x32 at 9,2", "minecraft:diamond x3 at 29,2"), Host.cells(compact.drawn()));
    }

    @Test
    void compactPreviewsLayOutOneCellPerDistinctItem() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.COMPACT);
        List<String> items = List.of("minecraft:iron_ingot*9", "minecraft:gold_ingot*8", "minecraft:diamond*7",
                "minecraft:redstone*6", "minecraft:oak_log*5");
        List<GuiGraphics.Blit> expected = List.of(background("1x1", 40, 40), background("1x2", 60, 40),
                background("1x3", 80, 40), background("2x2", 60, 60), background("2x3", 80, 60));

        // Each pass takes the first count items, one stack each, and the grid grows with the
        // number of distinct items. Three fit in 1x3 (80 by 40), four need 2x2 (60 by 60) and five
        // need 2x3 (80 by 60).
        for (int count = 1; count <= items.size(); count++) {
            ItemStack box = Host.packageOf(items.subList(0, count).toArray(String[]::new));
            assertEquals(List.of(expected.get(count - 1)), Example.preview(box).drawn().blits, count + " stacks");
        }
    }

    @Test
    void anEmptyPackageShowsNoPreview() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);

        // Two empty slots leave nothing to show, so Example.preview gives null.
        assertNull(Example.preview(Host.packageOf("-", "-")));
    }

    @Test
    void hideSbtHintsLeavesOnlyTheName() throws Exception {
        Host.start();
        ClientConfig.RESOURCE_NAME_MODE.set(ClientConfig.ResourceNameMode.NEVER);
        ItemStack box = Host.packageOf(IRON);
        // NEVER keeps resource names out, so under the BASE default with no key held the only
        // extra line is the Shulker Box Tooltip hint.
        assertEquals(List.of("Cardboard Package", "Left Shift: view contents"), Host.lines(box));

        ClientConfig.HIDE_SBT_HINTS.set(true);
        assertEquals(List.of("Cardboard Package"), Host.lines(box));
    }
}
