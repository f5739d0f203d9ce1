/*
 * Supplies the shulker box tooltip preview for Create package items. A preview appears only when
 * the package holds at least one non-empty stack, and then shows the first nine slots as copies in
 * a single row of nine. Tooltip hints use the same non-empty test unless the client config hides
 * them. One shared renderer instance is returned for every call.
 */
package com.welvono.createcontainertooltip.api;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.welvono.createcontainertooltip.renderer.PackagePreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.api.renderer.PreviewRenderer;
import com.simibubi.create.content.logistics.box.PackageItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class PackagePreviewProvider implements PreviewProvider {
  public static final int SIZE = 9;

  private static final PreviewRenderer RENDERER = new PackagePreviewRenderer();

  @Override
  public boolean shouldDisplay(PreviewContext ctx) {
    var stack = ctx.stack();

    if (!(stack.getItem() instanceof PackageItem))
      return false;

    var contents = PackageItem.getContents(stack);

    // Only the count's comparison with zero matters here, so a package with stacks in slots 0 and
    // 4 (count 2) behaves like one with a single stack.
    return countContents(contents) > 0;
  }

  @Override
  public List<ItemStack> getInventory(PreviewContext ctx) {
    var items = new ArrayList<ItemStack>(SIZE);
    var contents = PackageItem.getContents(ctx.stack());

    // Always yields SIZE entries, one per slot index 0 to 8, and copies each stack so the returned
    // list holds no stack objects shared with the handler.
    for (var i = 0; i < SIZE; ++i) {
      items.add(contents.getStackInSlot(i).copy());
    }

    return items;
  }

  @Override
  public int getInventoryMaxSize(PreviewContext ctx) {
    return SIZE;
  }

  @Override
  public int getMaxRowSize(PreviewContext ctx) {
    return SIZE;
  }

  @Override
  public boolean showTooltipHints(PreviewContext ctx) {
    // The content check is repeated here so hints never show for an empty package, even when they
    // are enabled.
    return !ClientConfig.HIDE_SBT_HINTS.get() && countContents(PackageItem.getContents(ctx.stack())) > 0;
  }

  @Override
  public PreviewRenderer getRenderer() {
    return RENDERER;
  }

  /**
   * Walks every slot the handler reports rather than only the first SIZE, counting each non-empty
   * stack once.
   */
  private static int countContents(ItemStackHandler contents) {
    var nbr = 0;

    for (var i = 0; i < contents.getSlots(); ++i) {
      if (!contents.getStackInSlot(i).isEmpty())
        ++nbr;
    }
    return nbr;
  }
}
