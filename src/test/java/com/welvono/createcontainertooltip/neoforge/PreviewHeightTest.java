/*
 * Checks the height the preview takes inside the tooltip. Package and toolbox previews must equal
 * their cell-and-margin sum minus 15 and minus 8. A plain provider rendered through Shulker Box
 * Tooltip's own component shows that the default height is not reduced. When the preview is placed
 * outside the tooltip, both heights are 0.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.config.Configuration;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewClientTooltipComponent;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewTooltipComponent;

import example.Example;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PreviewHeightTest {
    @Test
    void packagePreviewsAre15LowerAndToolboxPreviews8() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);
        // A provider that always displays one diamond stack with room for 27 slots, which gives
        // the default renderer its three rows.
        PreviewProvider chest = new PreviewProvider() {
            @Override
            public boolean shouldDisplay(PreviewContext context) {
                return true;
            }

            @Override
            public List<ItemStack> getInventory(PreviewContext context) {
                return List.of(Example.parseStack("minecraft:diamond*3"));
            }

            @Override
            public int getInventoryMaxSize(PreviewContext context) {
                return 27;
            }
        };
        // This provider never reads the context's stack; the stack only has to exist.
        PreviewContext chestContext = PreviewContext.builder(Example.parseStack("minecraft:oak_log")).build();

        // Three rows of 20 pixels and a margin of 20, then 6 for the tooltip's border.
        assertEquals(20 + 3 * 20 + 6 - 15, Example.preview(Host.packageOf("minecraft:iron_ingot*3")).height());
        // Package: 20 + 60 + 6 - 15 = 71. Toolbox, with two rows of 20: 20 + 40 + 6 - 8 = 58.
        assertEquals(20 + 2 * 20 + 6 - 8, Example.preview(Host.toolboxOf("blue", "minecraft:iron_ingot*3")).height());
        // The default renderer's three rows of 18 and a margin of 14, unchanged.
        assertEquals(14 + 3 * 18 + 6,
                new PreviewClientTooltipComponent(new PreviewTooltipComponent(chest, chestContext)).getHeight());
    }

    @Test
    void aPreviewOutsideTheTooltipTakesNoHeightRatherThanLess() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);
        // Placed outside, the preview must add nothing to the tooltip's height, not just a smaller
        // amount.
        ShulkerBoxTooltip.config.preview.position = Configuration.PreviewPosition.OUTSIDE;

        assertEquals(0, Example.preview(Host.packageOf("minecraft:iron_ingot*3")).height());
        assertEquals(0, Example.preview(Host.toolboxOf("blue", "minecraft:iron_ingot*3")).height());
    }
}
