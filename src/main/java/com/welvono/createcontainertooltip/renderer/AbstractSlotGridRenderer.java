/*
 * Provides the slot-grid drawing shared by the Package and Toolbox preview renderers on top of
 * Shulker Box Tooltip's base renderer. Subclasses supply the texture prefix and row width, and may
 * shift or recolour the background. From the inventory size and row width, this class derives the
 * grid size and a background image named after the row and column counts. It draws that image,
 * then the base class's items and inner tooltip. Width, height and texture size all use the same
 * 20-pixel pitch plus one pitch of border, so they stay aligned.
 */
package com.welvono.createcontainertooltip.renderer;

import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.impl.renderer.BasePreviewRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Shared slot-grid rendering logic for container previews whose background
 * textures are named {@code <prefix><rows>x<rowSize>.png}.
 */
public abstract class AbstractSlotGridRenderer extends BasePreviewRenderer {
    /**
     * Default slot offsets handed to the base renderer, in pixels.
     */
    protected static final int SLOT_OFFSET_X = 9;
    protected static final int SLOT_OFFSET_Y = 2;
    /**
     * Default offsets of the background relative to the draw origin, so the border sits around the
     * slots.
     */
    protected static final int TEX_OFFSET_X = -3;
    protected static final int TEX_OFFSET_Y = -10;
    /**
     * Size of one slot cell in pixels. Width, height and texture size each add one extra pitch as
     * a border.
     */
    protected static final int SLOT_PITCH = 20;

    protected AbstractSlotGridRenderer() {
        this(SLOT_OFFSET_X, SLOT_OFFSET_Y);
    }

    protected AbstractSlotGridRenderer(int slotOffsetX, int slotOffsetY) {
        super(SLOT_PITCH, SLOT_PITCH, slotOffsetX, slotOffsetY);
    }

    /** Offset of the background texture relative to the preview origin. */
    protected int textureOffsetX() {
        return TEX_OFFSET_X;
    }

    protected int textureOffsetY() {
        return TEX_OFFSET_Y;
    }

    /** Resource path prefix, e.g. {@code "package_slot_"} or {@code "toolbox_slot_"}. */
    protected abstract String texturePrefix();

    /**
     * Hook for subclasses to recolour the texture at draw time.  Default is a no-op.
     */
    protected ResourceLocation transformTexture(ResourceLocation texture) {
        return texture;
    }

    @Override
    public int getWidth() {
        // Columns are capped by the inventory size: 5 slots with a row size of 9 give 20 + 5*20 =
        // 120 pixels.
        return SLOT_PITCH + Math.min(getMaxRowSize(), getInvSize()) * SLOT_PITCH;
    }

    @Override
    public int getHeight() {
        // Rows round up: 5 slots in rows of 3 give 2 rows, so 20 + 2*20 = 60 pixels.
        return SLOT_PITCH + (int) Math.ceil((double) getInvSize() / (double) getMaxRowSize()) * SLOT_PITCH;
    }

    private static int[] textureDimensionsFor(int rows, int rowSize) {
        return new int[]{rowSize * SLOT_PITCH + SLOT_PITCH, rows * SLOT_PITCH + SLOT_PITCH};
    }

    private void drawBackground(int x, int y, GuiGraphics context) {
        int invSize = getInvSize();
        int rowSize = Math.min(getMaxRowSize(), invSize);
        // Same row and column counts as getWidth and getHeight, so the image matches the grid. For
        // example, 7 slots in rows of 4 give 2 rows and the file toolbox_slot_2x4.png.
        int rows = (int) Math.ceil((double) invSize / (double) rowSize);

        String path = "textures/gui/" + texturePrefix() + rows + "x" + rowSize + ".png";
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("createcontainertooltip", path);
        // Recolouring comes after the path is built, so a subclass receives the plain texture id.
        texture = transformTexture(texture);

        int[] dims = textureDimensionsFor(rows, rowSize);
        int texWidth = dims[0];
        int texHeight = dims[1];

        int bgX = x + textureOffsetX();
        int bgY = y + textureOffsetY();

        // The shader colour is reset to opaque white before the blit and again after it, so no
        // tint reaches this draw or the draws that follow.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Region size equals texture size, so the whole image is drawn 1:1.
        context.blit(texture, bgX, bgY, 0.0F, 0.0F, texWidth, texHeight, texWidth, texHeight);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void draw(int x, int y, GuiGraphics context, Font textRenderer, int mouseX, int mouseY) {
        // With no items or a NO_PREVIEW type, nothing is drawn, not even the background.
        if (this.items.isEmpty() || this.previewType == PreviewType.NO_PREVIEW) {
            return;
        }

        RenderSystem.enableDepthTest();

        // Order matters: the background goes first so the items and inner tooltip are drawn over
        // it.
        drawBackground(x, y, context);
        this.drawItems(x, y, context, textRenderer);
        this.drawInnerTooltip(x, y, context, textRenderer, mouseX, mouseY);
    }
}
