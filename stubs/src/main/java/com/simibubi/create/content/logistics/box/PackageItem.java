// Stand-in for Create 6.0's PackageItem: a box of nine slots, its contents and its tooltip lines.
package com.simibubi.create.content.logistics.box;

import com.simibubi.create.AllDataComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

public class PackageItem extends Item {
    public static final int SLOTS = 9;

    public PackageStyles.PackageStyle style;

    public PackageItem(Properties properties, PackageStyles.PackageStyle style) {
        super(properties.stacksTo(1));
        this.style = style;
        PackageStyles.ALL_BOXES.add(this);
        (style.rare() ? PackageStyles.RARE_BOXES : PackageStyles.STANDARD_BOXES).add(this);
    }

    @Override
    public String getDescriptionId() {
        return style.rare() ? "item.create.rare_package" : "item.create.package";
    }

    public static ItemStackHandler getContents(ItemStack box) {
        ItemStackHandler handler = new ItemStackHandler(SLOTS);
        ItemContainerContents contents = box.getOrDefault(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY);
        for (int slot = 0; slot < contents.getSlots(); slot++) {
            handler.setStackInSlot(slot, contents.getStackInSlot(slot));
        }
        return handler;
    }

    /** Stacks that do not fit are dropped. */
    public static ItemStack containing(List<ItemStack> stacks) {
        ItemStackHandler handler = new ItemStackHandler(SLOTS);
        stacks.forEach(stack -> ItemHandlerHelper.insertItemStacked(handler, stack, false));
        return containing(handler);
    }

    public static ItemStack containing(ItemStackHandler stacks) {
        ItemStack box = PackageStyles.getRandomBox();
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.getSlots(); slot++) {
            items.add(stacks.getStackInSlot(slot));
        }
        box.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(items));
        return box;
    }

    /**
     * Names the first three stacks as "name xcount" in gray; the other stacks make one italic "and N more..."
     * line. Spawn eggs are neither named nor counted.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext tooltipContext, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, tooltipContext, tooltipComponents, tooltipFlag);
        // Create first adds a gold line with the package's address when the stack has one, but
        // this stub never adds it and goes straight to the contents.
        if (!stack.has(AllDataComponents.PACKAGE_CONTENTS)) {
            return;
        }
        int visibleNames = 0;
        int skippedNames = 0;
        ItemStackHandler contents = getContents(stack);
        for (int slot = 0; slot < contents.getSlots(); slot++) {
            ItemStack itemstack = contents.getStackInSlot(slot);
            if (itemstack.isEmpty() || itemstack.getItem() instanceof SpawnEggItem) {
                continue;
            }
            if (visibleNames > 2) {
                skippedNames++;
                continue;
            }
            visibleNames++;
            tooltipComponents.add(itemstack.getHoverName().copy().append(" x").append(String.valueOf(itemstack.getCount()))
                    .withStyle(ChatFormatting.GRAY));
        }
        if (skippedNames > 0) {
            tooltipComponents.add(Component.translatable("container.shulkerBox.more", skippedNames)
                    .withStyle(ChatFormatting.ITALIC));
        }
    }
}
