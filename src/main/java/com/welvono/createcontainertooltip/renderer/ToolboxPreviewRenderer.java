/*
 * Renders Toolbox previews with the toolbox_slot_ textures, its own slot and background offsets,
 * and a row width chosen from the slot count. The background is recoloured by
 * ToolboxTextureColorizer to the dye colour of the toolbox block.
 */
package com.welvono.createcontainertooltip.renderer;

import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

/**
 * Toolbox tooltip renderer.
 *
 * <p>Draws the slot grid via {@link AbstractSlotGridRenderer} and recolours the
 * background texture according to the Toolbox's dye colour.</p>
 */
public class ToolboxPreviewRenderer extends AbstractSlotGridRenderer {
    public ToolboxPreviewRenderer() {
        // Slot offsets 6 and 9 replace the defaults 9 and 2.
        super(6, 9);
    }

    @Override
    protected int textureOffsetX() {
        // Background offsets -6 and -3 replace the defaults -3 and -10, to match the shifted
        // slots.
        return -6;
    }

    @Override
    protected int textureOffsetY() {
        return -3;
    }

    @Override
    protected String texturePrefix() {
        return "toolbox_slot_";
    }

    @Override
    protected ResourceLocation transformTexture(ResourceLocation texture) {
        // Without a preview context there is no stack to read a colour from, so the plain texture
        // is used.
        if (this.previewContext == null) {
            return texture;
        }

        ItemStack stack = this.previewContext.stack();
        // The colour comes from the ToolboxBlock the stack places; any other stack keeps the plain
        // texture.
        if (stack.getItem() instanceof BlockItem blockItem
                && blockItem.getBlock() instanceof ToolboxBlock toolboxBlock) {
            return ToolboxTextureColorizer.colorize(texture, toolboxBlock.getColor());
        }
        return texture;
    }

    @Override
    protected int getMaxRowSize() {
        int invSize = this.getInvSize();
        if (invSize <= 1) {
            return 1;
        }
        if (invSize == 2) {
            return 2;
        }
        if (invSize == 3) {
            return 3;
        }
        if (invSize == 4) {
            return 4;
        }
        if (invSize <= 6) {
            return 3;
        }
        return 4;
    }
}
