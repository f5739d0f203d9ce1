// Stand-in for Minecraft 1.21.1's GuiGraphics: nothing is rendered; each blit and each item drawn is kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    public record DrawnItem(ItemStack stack, int x, int y) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<DrawnItem> items = new ArrayList<>();

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height,
            int textureWidth, int textureHeight) {
        // Nothing is drawn, and the UV offsets and texture size that Minecraft uses are not kept.
        blits.add(new Blit(atlasLocation, x, y, width, height));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        items.add(new DrawnItem(stack.copy(), x, y));
    }
}
