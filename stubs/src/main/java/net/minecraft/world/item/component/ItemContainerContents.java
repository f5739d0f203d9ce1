// Stand-in for Minecraft 1.21.1's ItemContainerContents, with NeoForge's getSlots and getStackInSlot.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * There is no equals, so contents holding the same stacks are unequal and stacks carrying them
 * fail isSameItemSameComponents; Minecraft's equals compares the stacks.
 */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    /** Copies the stacks and drops the empty ones at the end. */
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int size = items.size();
        while (size > 0 && items.get(size - 1).isEmpty()) {
            size--;
        }
        return size == 0 ? EMPTY : new ItemContainerContents(items.subList(0, size).stream().map(ItemStack::copy).toList());
    }

    public int getSlots() {
        return items.size();
    }

    public ItemStack getStackInSlot(int slot) {
        if (slot < 0 || slot >= items.size()) {
            throw new UnsupportedOperationException("Slot " + slot + " not in valid range - [0," + items.size() + ")");
        }
        return items.get(slot).copy();
    }
}
