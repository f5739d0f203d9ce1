// Stand-in for Create 6.0's ToolboxBlock: a block of one dye colour.
package com.simibubi.create.content.equipment.toolbox;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;

public class ToolboxBlock extends Block {
    protected final DyeColor color;

    public ToolboxBlock(Properties properties, DyeColor color) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
