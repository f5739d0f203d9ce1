// Stand-in for Create 6.0's ItemDescription: an item with a "<key>.tooltip.summary" string gets its description;
// with neither Shift nor Ctrl held that is the "Hold [Shift] for Summary" line.
package com.simibubi.create.foundation.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class ItemDescription {
    private static final Map<Item, String> CUSTOM_KEYS = new HashMap<>();

    private final List<Component> lines;

    private ItemDescription(List<Component> lines) {
        this.lines = lines;
    }

    /** Items that share one description, such as the dyed toolboxes. */
    public static void useKey(Item item, String key) {
        CUSTOM_KEYS.put(item, key);
    }

    public static ItemDescription create(Item item, FontHelper.Palette palette) {
        String key = CUSTOM_KEYS.getOrDefault(item, item.getDescriptionId());
        if (!Language.getInstance().has(key + ".tooltip.summary")) {
            return null;
        }
        Component shift = Component.translatable("create.tooltip.keyShift").withStyle(ChatFormatting.GRAY);
        return new ItemDescription(List.of(
                Component.translatable("create.tooltip.holdForDescription", shift).withStyle(ChatFormatting.DARK_GRAY)));
    }

    public List<Component> getCurrentLines() {
        return lines;
    }

    public static class Modifier {
        protected final Item item;
        protected final FontHelper.Palette palette;
        protected ItemDescription description;

        public Modifier(Item item, FontHelper.Palette palette) {
            this.item = item;
            this.palette = palette;
        }

        /** Puts the description right after the name line. */
        public void modify(ItemTooltipEvent context) {
            description = create(item, palette);
            if (description != null) {
                context.getToolTip().addAll(1, description.getCurrentLines());
            }
        }
    }
}
