/*
 * Checks a toolbox preview: the items merged per compartment, the dyed background made from the
 * toolbox's dye texture, the plain background when there is no dye texture, and no preview for an
 * empty toolbox. Each test boots through Host and switches to the FULL preview mode first.
 */
package com.welvono.createcontainertooltip.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.mojang.blaze3d.platform.NativeImage;

import example.Example;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class ToolboxPreviewProviderTest {
    private static final String[] SLOTS = {"minecraft:iron_ingot*64", "minecraft:iron_ingot*64", "-", "-",
            "minecraft:diamond*3", "minecraft:gold_ingot*5"};

    private static GuiGraphics.Blit background(String path) {
        // Every toolbox background is drawn at -6,-3 at 100 by 60; only the texture path differs.
        return new GuiGraphics.Blit(ResourceLocation.fromNamespaceAndPath("createcontainertooltip", path), -6, -3, 100, 60);
    }

    @Test
    void aToolboxShowsEachCompartmentOverItsDyedBackground() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);

        // Of the six slots, the two iron stacks count as 128 and the diamond and gold as 8 (3 plus
        // 5). The empty slots add no cell, and the diamond cell sits 20 pixels to the right of the
        // iron one.
        Example.Preview preview = Example.preview(Host.toolboxOf("red", SLOTS));

        // A compartment shows its first stack, with the count of all its stacks.
        assertEquals(List.of("minecraft:iron_ingot x128 at 6,9", "minecraft:diamond x8 at 26,9"), Host.cells(preview.drawn()));
        GuiGraphics.Blit drawn = preview.drawn().blits.get(0);
        // The red background comes from the generated/toolbox/red path, not from textures/gui.
        assertEquals(background("generated/toolbox/red/toolbox_slot_2x4.png"), drawn);
        // The template shade 0x884D1A follows the brightest red of the dye texture, 0xB83030, to 0xA6482A.
        NativeImage pixels = ((DynamicTexture) Minecraft.getInstance().getTextureManager().getTexture(drawn.texture())).getPixels();
        // NativeImage keeps pixels as ABGR, so 0xFF2A48A6 is opaque with red A6, green 48 and blue
        // 2A, which is the expected 0xA6482A.
        assertEquals(0xFF2A48A6, pixels.getPixelRGBA(0, 0));
    }

    @Test
    void aToolboxWithoutADyeTextureKeepsThePlainBackground() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);

        Example.Preview preview = Example.preview(Host.toolboxOf("blue", SLOTS));

        // A blue toolbox falls back to the shared textures/gui background, at the same place and
        // size.
        assertEquals(List.of(background("textures/gui/toolbox_slot_2x4.png")), preview.drawn().blits);
    }

    @Test
    void anEmptyToolboxShowsNoPreview() throws Exception {
        Host.start();
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.FULL);

        assertNull(Example.preview(Host.toolboxOf("red", "-", "-")));
    }
}
