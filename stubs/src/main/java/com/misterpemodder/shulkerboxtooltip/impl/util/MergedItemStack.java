// Stand-in for Shulker Box Tooltip 5.1's MergedItemStack: the stacks of one item summed, with each slot's stack.
package com.misterpemodder.shulkerboxtooltip.impl.util;

import com.misterpemodder.shulkerboxtooltip.api.config.ItemStackMergingStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class MergedItemStack {
    private final ItemStack merged;
    private final List<ItemStack> subItems;
    private final int firstSlot;

    private MergedItemStack(ItemStack first, int firstSlot, int slotCount) {
        this.merged = first.copy();
        this.subItems = new ArrayList<>(Collections.nCopies(slotCount, ItemStack.EMPTY));
        this.firstSlot = firstSlot;
    }

    public ItemStack get() {
        return merged;
    }

    public ItemStack get(int slot) {
        return slot < subItems.size() ? subItems.get(slot) : ItemStack.EMPTY;
    }

    /**
     * Groups the non-empty stacks by item, and by components too under SEPARATE; slots past maxSize are not kept.
     * The groups come largest first, ties in slot order.
     */
    public static List<MergedItemStack> mergeInventory(List<ItemStack> inventory, int maxSize,
            ItemStackMergingStrategy strategy) {
        List<MergedItemStack> groups = new ArrayList<>();
        for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot);
            if (stack.isEmpty()) {
                continue;
            }
            MergedItemStack group = groups.stream().filter(g -> strategy == ItemStackMergingStrategy.SEPARATE
                    ? ItemStack.isSameItemSameComponents(g.merged, stack) : ItemStack.isSameItem(g.merged, stack))
                    .findFirst().orElse(null);
            if (group == null) {
                group = new MergedItemStack(stack, slot, Math.max(maxSize, 0));
                groups.add(group);
            } else {
                group.merged.grow(stack.getCount());
            }
            if (slot < maxSize) {
                group.subItems.set(slot, stack.copy());
            }
        }
        groups.sort(Comparator.comparingInt((MergedItemStack g) -> g.merged.getCount()).reversed()
                .thenComparingInt(g -> g.firstSlot));
        return groups;
    }
}
