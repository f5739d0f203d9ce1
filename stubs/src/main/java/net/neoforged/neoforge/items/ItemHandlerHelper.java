// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Tops up the stacks of the same item first, then fills empty slots; returns what did not fit. */
    public static ItemStack insertItemStacked(ItemStackHandler inventory, ItemStack stack, boolean simulate) {
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < inventory.getSlots() && !stack.isEmpty(); i++) {
                if (inventory.getStackInSlot(i).isEmpty() == emptySlots) {
                    stack = inventory.insertItem(i, stack, simulate);
                }
            }
        }
        return stack;
    }
}
