/*
 * Supplies the toolbox tooltip preview from the toolbox inventory data component, which is read as
 * an untyped object. Its slots are grouped into eight compartments of four, and each compartment
 * is collapsed into one entry, giving a single row eight wide. The preview and its hints show only
 * when at least one compartment holds a stack, and the client config can also turn the hints off.
 * One renderer instance is shared by all calls.
 */
package com.welvono.createcontainertooltip.api;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.welvono.createcontainertooltip.renderer.ToolboxPreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ToolboxPreviewProvider implements PreviewProvider {
  /**
   * A compartment and position map to slot compartment * STACKS_PER_COMPARTMENT + slot, so
   * compartment 2 covers slots 8 to 11.
   */
  public static final int COMPARTMENTS = 8;
  public static final int STACKS_PER_COMPARTMENT = 4;

  private static final PreviewRenderer RENDERER = new ToolboxPreviewRenderer();

  @Override
  public boolean shouldDisplay(PreviewContext ctx) {
    var stack = ctx.stack();

    if (!(stack.getItem() instanceof BlockItem blockItem) || !(blockItem.getBlock() instanceof ToolboxBlock)) {
      return false;
    }

    var raw = readRaw(stack);

    // A stack without the component reads as null and never gets a preview.
    return raw != null && countCompartments(raw) > 0;
  }

  @Override
  public List<ItemStack> getInventory(PreviewContext ctx) {
    var raw = readRaw(ctx.stack());
    var items = new ArrayList<ItemStack>(COMPARTMENTS);

    // Even without the component the list is filled with COMPARTMENTS empty entries, so its size
    // still matches getInventoryMaxSize.
    if (raw == null) {
      items.addAll(Collections.nCopies(COMPARTMENTS, ItemStack.EMPTY));
      return items;
    }

    // Each compartment is shown as one stack: the first non-empty stack with the summed count.
    for (var compartment = 0; compartment < COMPARTMENTS; ++compartment) {
      var display = ItemStack.EMPTY;
      var totalCount = 0;

      for (var slot = 0; slot < STACKS_PER_COMPARTMENT; ++slot) {
        var compartmentStack = getStackOrEmpty(raw, compartment * STACKS_PER_COMPARTMENT + slot);

        if (!compartmentStack.isEmpty()) {
          if (display.isEmpty())
            display = compartmentStack.copy();
          // Counts are added whether or not the item matches the first stack, so stacks of 16 and
          // 32 in compartment 0 show as the first stack with count 48.
          totalCount += compartmentStack.getCount();
        }
      }

      if (!display.isEmpty()) {
        // The total is not capped, so four stacks of 64 give a display count of 256.
        display.setCount(totalCount);
      }

      items.add(display);
    }

    return items;
  }

  @Override
  public int getInventoryMaxSize(PreviewContext ctx) {
    return COMPARTMENTS;
  }

  @Override
  public int getMaxRowSize(PreviewContext ctx) {
    return COMPARTMENTS;
  }

  @Override
  public boolean showTooltipHints(PreviewContext ctx) {
    // Reuses shouldDisplay, so hints appear only for an actual toolbox that has a non-empty
    // compartment.
    return !ClientConfig.HIDE_SBT_HINTS.get() && shouldDisplay(ctx);
  }

  @Override
  public PreviewRenderer getRenderer() {
    return RENDERER;
  }

  /**
   * Kept as Object because the concrete value type is only tested later in getStackOrEmpty.
   */
  private static Object readRaw(ItemStack stack) {
    return stack.get(AllDataComponents.TOOLBOX_INVENTORY);
  }

  // The toolbox inventory component may be stored either as container contents or as an item handler.
  private static ItemStack getStackOrEmpty(Object raw, int slot) {
    if (raw instanceof ItemContainerContents contents) {
      // An index past the stored size yields EMPTY instead of reading, so shorter contents simply
      // leave the later compartments empty.
      return slot < contents.getSlots() ? contents.getStackInSlot(slot) : ItemStack.EMPTY;
    }
    if (raw instanceof ItemStackHandler handler) {
      return slot < handler.getSlots() ? handler.getStackInSlot(slot) : ItemStack.EMPTY;
    }
    return ItemStack.EMPTY;
  }

  /**
   * Counts compartments, not stacks: the inner break stops at the first non-empty slot, so a
   * compartment holding four stacks adds 1.
   */
  private static int countCompartments(Object raw) {
    var nbr = 0;

    for (var compartment = 0; compartment < COMPARTMENTS; ++compartment) {
      for (var slot = 0; slot < STACKS_PER_COMPARTMENT; ++slot) {
        if (!getStackOrEmpty(raw, compartment * STACKS_PER_COMPARTMENT + slot).isEmpty()) {
          ++nbr;
          break;
        }
      }
    }

    return nbr;
  }
}
