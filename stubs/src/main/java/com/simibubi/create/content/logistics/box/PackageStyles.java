// Stand-in for Create 6.0's PackageStyles: the package styles and the items made for them.
package com.simibubi.create.content.logistics.box;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class PackageStyles {
    public record PackageStyle(String type, int width, int height, boolean rare) {
        public ResourceLocation getItemId() {
            String size = rare ? "" : "_" + width + "x" + height;
            return ResourceLocation.fromNamespaceAndPath("create", type + "_package" + size);
        }
    }

    public static final List<PackageStyle> STYLES = Stream.concat(
            Stream.of(new PackageStyle("cardboard", 12, 12, false), new PackageStyle("cardboard", 10, 12, false),
                    new PackageStyle("cardboard", 10, 8, false), new PackageStyle("cardboard", 12, 10, false)),
            Stream.of("creeper", "darcy", "evan", "jinx", "kryppers", "simi", "starlotte", "thunder", "up", "vector")
                    .map(type -> new PackageStyle("rare_" + type, 12, 10, true)))
            .toList();

    public static final List<PackageItem> ALL_BOXES = new ArrayList<>();
    public static final List<PackageItem> STANDARD_BOXES = new ArrayList<>();
    public static final List<PackageItem> RARE_BOXES = new ArrayList<>();

    private static final Random RANDOM = new Random();

    /** One box in 7500 is rare; the others are one of the cardboard sizes. */
    public static ItemStack getRandomBox() {
        List<PackageItem> pool = RANDOM.nextInt(7500) == 0 ? RARE_BOXES : STANDARD_BOXES;
        return new ItemStack(pool.get(RANDOM.nextInt(pool.size())));
    }

    public static ItemStack getDefaultBox() {
        return new ItemStack(ALL_BOXES.get(0));
    }
}
