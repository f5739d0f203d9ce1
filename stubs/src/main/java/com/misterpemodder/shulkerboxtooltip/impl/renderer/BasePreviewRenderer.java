// Stand-in for Shulker Box Tooltip 5.1's BasePreviewRenderer: the merged items, row size and inventory size of a
// preview, and the items drawn at their slots.
package com.misterpemodder.shulkerboxtooltip.impl.renderer;

import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.config.PreviewConfiguration;
import com.misterpemodder.shulkerboxtooltip.api.provider.EmptyPreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.impl.util.MergedItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public abstract class BasePreviewRenderer implements PreviewRenderer {
    protected PreviewType previewType;
    protected PreviewConfiguration config;
    protected int compactMaxRowSize;
    protected int maxRowSize;
    protected PreviewProvider provider;
    protected List<MergedItemStack> items;
    protected PreviewContext previewContext;

    private final int slotWidth;
    private final int slotHeight;
    private final int slotXOffset;
    private final int slotYOffset;

    protected BasePreviewRenderer(int slotWidth, int slotHeight, int slotXOffset, int slotYOffset) {
        this.slotWidth = slotWidth;
        this.slotHeight = slotHeight;
        this.slotXOffset = slotXOffset;
        this.slotYOffset = slotYOffset;
        this.items = new ArrayList<>();
        this.previewType = PreviewType.FULL;
        this.maxRowSize = 9;
        setPreview(PreviewContext.builder(ItemStack.EMPTY).build(), EmptyPreviewProvider.INSTANCE);
    }

    protected int getMaxRowSize() {
        return previewType == PreviewType.COMPACT ? compactMaxRowSize : maxRowSize;
    }

    /** Compact previews have one slot per merged stack; the others every slot of the inventory. */
    protected int getInvSize() {
        return previewType == PreviewType.COMPACT ? Math.max(1, items.size()) : provider.getInventoryMaxSize(previewContext);
    }

    @Override
    public void setPreviewType(PreviewType type) {
        previewType = type;
    }

    /** The provider's row size counts only outside compact previews. */
    @Override
    public void setPreview(PreviewContext context, PreviewProvider provider) {
        List<ItemStack> inventory = provider.getInventory(context);
        int rowSize = provider.getMaxRowSize(context);
        config = context.config();
        compactMaxRowSize = config.defaultMaxRowSize() <= 0 ? 9 : config.defaultMaxRowSize();
        maxRowSize = rowSize > 0 ? rowSize : compactMaxRowSize;
        this.provider = provider;
        items = MergedItemStack.mergeInventory(inventory, provider.getInventoryMaxSize(context),
                config.itemStackMergingStrategy());
        previewContext = context;
    }

    /** Compact previews draw each merged stack in turn; the others each slot's stack at its slot. */
    protected void drawItems(int x, int y, GuiGraphics graphics, Font font) {
        for (int i = 0; i < items.size(); i++) {
            if (previewType == PreviewType.COMPACT) {
                drawItem(items.get(i).get(), i, x, y, graphics);
                continue;
            }
            for (int slot = 0; slot < getInvSize(); slot++) {
                if (!items.get(i).get(slot).isEmpty()) {
                    drawItem(items.get(i).get(slot), slot, x, y, graphics);
                }
            }
        }
    }

    private void drawItem(ItemStack stack, int slot, int x, int y, GuiGraphics graphics) {
        int rowSize = getMaxRowSize();
        graphics.renderItem(stack, x + slotXOffset + slotWidth * (slot % rowSize), y + slotYOffset + slotHeight * (slot / rowSize));
    }

    /** The tooltip of the stack under the mouse is only drawn, and nothing is drawn here. */
    protected void drawInnerTooltip(int x, int y, GuiGraphics graphics, Font font, int mouseX, int mouseY) {
    }
}
