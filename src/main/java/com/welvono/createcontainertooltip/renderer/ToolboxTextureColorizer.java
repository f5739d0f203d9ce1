/*
 * Makes a dye-coloured copy of a toolbox slot texture and registers it as a dynamic texture under
 * a generated id, cached per dye and base path. colorize reads Create's dyed toolbox block texture
 * and takes its seven most common colours, leaving out black and gold, as a palette ordered by
 * luma. buildMapping turns that palette into an exact-colour mapping for the 18 template shades,
 * and matching pixels of the base texture are rewritten with their alpha kept. Any failure returns
 * the base texture without caching it, so the next call tries again.
 */
package com.welvono.createcontainertooltip.renderer;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.DyeColor;

/**
 * Recolours the toolbox slot texture to match a dyed Create Toolbox.
 *
 * <p>The most frequent colours of {@code create:textures/block/toolbox/[dye].png}
 * form a palette sorted by brightness. Each template shade is shifted by the
 * scaled difference between that palette entry and a fixed brown reference
 * palette at the same index.</p>
 *
 * <p>If the images cannot be read or the palette extraction fails, the base
 * texture is returned unchanged.</p>
 */
public final class ToolboxTextureColorizer {
    private ToolboxTextureColorizer() {}

    private static final ResourceLocation REFERENCE_GUI =
            ResourceLocation.fromNamespaceAndPath("createcontainertooltip",
                    "textures/gui/toolbox_slot_1x1.png");

    /**
     * Gold shades of the toolbox texture. Excluded during extraction so they do
     * not end up in the dye palette.
     */
    private static final Set<Integer> SOURCE_GOLD = Set.of(
            0x8B5C33, 0xB87E3C, 0x74472A, 0xFFD25D, 0xFFE97C, 0xD9AD4E, 0x693826);

    /** Number of palette colours taken from the dyed toolbox texture. */
    private static final int SOURCE_COLOR_COUNT = 7;

    /**
     * Maps "dye|base path" to the registered generated id. It is filled only on success and never
     * cleared here, so each key is built and registered once.
     */
    private static final Map<String, ResourceLocation> CACHE = new HashMap<>();

    public static ResourceLocation colorize(ResourceLocation baseTexture, DyeColor color) {
        Minecraft mc = Minecraft.getInstance();
        // The key joins the dye name and base path, for example
        // "red|textures/gui/toolbox_slot_2x4.png".
        String key = color.getName() + "|" + baseTexture.getPath();

        ResourceLocation cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }

        try {
            ResourceLocation sourceId = ResourceLocation.fromNamespaceAndPath(
                    "create", "textures/block/toolbox/" + color.getName() + ".png");

            // try-with-resources closes both input images. The output image is a separate image
            // handed to the DynamicTexture.
            try (NativeImage source = read(sourceId); NativeImage base = read(baseTexture)) {
                List<RGB> sourcePalette = topColors(source, SOURCE_COLOR_COUNT, SOURCE_GOLD);
                // With fewer than seven distinct colours the palette cannot serve every baseIndex
                // up to 6, so the texture stays uncoloured.
                if (sourcePalette.size() != SOURCE_COLOR_COUNT) {
                    return baseTexture;
                }

                Map<Integer, Integer> mapping = buildMapping(sourcePalette);
                NativeImage output = new NativeImage(NativeImage.Format.RGBA, base.getWidth(), base.getHeight(), false);
                // The base is copied first, so pixels without a mapping keep their original
                // colour.
                output.copyFrom(base);

                for (int y = 0; y < output.getHeight(); y++) {
                    for (int x = 0; x < output.getWidth(); x++) {
                        int px = output.getPixelRGBA(x, y);
                        // Native pixels hold alpha in the top byte. Fully transparent pixels are
                        // skipped.
                        int alpha = px >>> 24 & 0xFF;
                        if (alpha == 0) {
                            continue;
                        }
                        // The lookup is by exact RGB, so only pixels that are exactly one of the
                        // template shades change.
                        Integer replacement = mapping.get(rgbFromNative(px));
                        if (replacement != null) {
                            output.setPixelRGBA(x, y, nativePixel(replacement, alpha));
                        }
                    }
                }

                ResourceLocation generated = ResourceLocation.fromNamespaceAndPath("createcontainertooltip",
                    "generated/toolbox/" + color.getName() + "/" + baseTexture.getPath().substring("textures/gui/".length()));
                mc.getTextureManager().register(generated, new DynamicTexture(output));
                CACHE.put(key, generated);
                return generated;
            }
        } catch (Exception ignored) {
            return baseTexture;
        }
    }

    /**
     * Turns an absent resource into an IOException so colorize falls back. The caller owns and
     * closes the returned image.
     */
    private static NativeImage read(ResourceLocation id) throws IOException {
        Optional<Resource> resource = Minecraft.getInstance().getResourceManager().getResource(id);
        if (resource.isEmpty()) {
            throw new IOException("Missing resource: " + id);
        }
        try (InputStream input = resource.get().open()) {
            return NativeImage.read(input);
        }
    }

    private static List<RGB> topColors(NativeImage image, int count, Set<Integer> excluded) {
        Map<Integer, Integer> freq = new HashMap<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixelRGBA(x, y);
                if ((p >>> 24 & 0xFF) == 0) {
                    continue;
                }
                int rgb = rgbFromNative(p);
                // Pure black and the gold shades are left out, so the palette keeps only the dye's
                // own colours.
                if (rgb == 0 || excluded.contains(rgb)) {
                    continue;
                }
                freq.merge(rgb, 1, Integer::sum);
            }
        }
        // Sorts by count, highest first, with ties broken by the smaller packed RGB so the choice
        // is deterministic. The top count are then re-sorted by luma, darkest first, so index 0 is
        // the darkest palette colour.
        return freq.entrySet().stream()
                .sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparingInt(Map.Entry::getKey))
                .limit(count)
                .map(e -> RGB.of(e.getKey()))
                .sorted(Comparator.comparingDouble(RGB::luma).thenComparingInt(RGB::packed))
                .toList();
    }

    /**
     * A template colour, the source palette index it follows and its per-channel scale factors.
     */
    private record TemplateShade(int templatePacked, int baseIndex, double sr, double sg, double sb) {
        RGB template() {return RGB.of(templatePacked);}
    }

    /** The 18 recoloured shades of the toolbox slot texture. */
    private static final TemplateShade[] TEMPLATE_SHADES = {
            new TemplateShade(0x351904, 0, 0.8356, 1.0135, 1.1),
            new TemplateShade(0x4B2009, 1, 0.6329, 0.8875, 0.9545),
            new TemplateShade(0x4F2319, 2, 0.5682, 0.9778, 0.9798),
            new TemplateShade(0x47270A, 1, 0.6329, 0.8250, 0.9432),
            new TemplateShade(0x54280A, 2, 0.5682, 0.8111, 0.9091),
            new TemplateShade(0x653019, 3, 0.4444, 0.7400, 0.7928),
            new TemplateShade(0x61351D, 4, 0.4231, 0.6792, 0.7521),
            new TemplateShade(0x613915, 4, 0.4231, 0.6132, 0.7265),
            new TemplateShade(0x72381F, 3, 0.4444, 0.8000, 0.8649),
            new TemplateShade(0x834226, 5, 0.3019, 0.6822, 0.7500),
            new TemplateShade(0x774B34, 5, 0.3019, 0.6542, 0.7417),
            new TemplateShade(0x884D1A, 6, 0.2936, 0.5727, 0.7258),
            new TemplateShade(0x88573D, 5, 0.3208, 0.5794, 0.6583),
            new TemplateShade(0x95623A, 6, 0.3211, 0.5364, 0.6613),
            new TemplateShade(0xB97F53, 6, -0.0367, 0.2727, 0.5161),
            new TemplateShade(0xC18149, 6, -0.0367, 0.2545, 0.5403),
            new TemplateShade(0xE08D44, 6, -0.3119, 0.1636, 0.5645),
            new TemplateShade(0xE5985D, 6, -0.3119, 0.2000, 0.5565)
    };

    /**
     * Each channel moves by the source-minus-brown difference at baseIndex times that channel's
     * scale, then is clamped. For example, the first shade has red 0x35 (53); with a source red of
     * 0x39 (57) against brown 0x29 (41), 53 + 16 * 0.8356 = 66.37, which rounds to 66. A negative
     * scale moves the channel against the difference.
     */
    private static Map<Integer, Integer> buildMapping(List<RGB> source) {
        // A wrong-sized palette gives an empty mapping, which leaves every pixel as it is.
        if (source.size() != SOURCE_COLOR_COUNT) {
            return Map.of();
        }
        Map<Integer, Integer> map = new HashMap<>();
        for (TemplateShade shade : TEMPLATE_SHADES) {
            RGB srcBase = source.get(shade.baseIndex());
            RGB brownBase = brownBase(shade.baseIndex());
            int rr = clamp((int) Math.round(shade.template().r + (srcBase.r - brownBase.r) * shade.sr));
            int gg = clamp((int) Math.round(shade.template().g + (srcBase.g - brownBase.g) * shade.sg));
            int bb = clamp((int) Math.round(shade.template().b + (srcBase.b - brownBase.b) * shade.sb));
            // Keys and values are 0xRRGGBB; the value is converted to native order only when
            // written.
            map.put(shade.templatePacked(), rr << 16 | gg << 8 | bb);
        }
        return map;
    }

    /** Brown reference palette, indexed like the extracted source palette. */
    private static RGB brownBase(int index) {
        // Valid indexes are 0 to 6, the range TEMPLATE_SHADES uses; any other index throws.
        return switch (index) {
            case 0 -> new RGB(0x29, 0x1A, 0x0C);
            case 1 -> new RGB(0x30, 0x1E, 0x0E);
            case 2 -> new RGB(0x3A, 0x24, 0x11);
            case 3 -> new RGB(0x3E, 0x29, 0x12);
            case 4 -> new RGB(0x49, 0x2F, 0x17);
            case 5 -> new RGB(0x4F, 0x32, 0x18);
            case 6 -> new RGB(0x53, 0x38, 0x1A);
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * Reorders a native ABGR pixel to 0xRRGGBB and drops alpha. For example, 0xFF0A141E gives
     * 0x1E140A.
     */
    private static int rgbFromNative(int pixel) {
        int b = pixel >>> 16 & 0xFF;
        int g = pixel >>> 8 & 0xFF;
        int r = pixel & 0xFF;
        return r << 16 | g << 8 | b;
    }

    /**
     * The inverse of rgbFromNative, with the given alpha placed in the top byte.
     */
    private static int nativePixel(int rgb, int alpha) {
        int r = rgb >>> 16 & 0xFF;
        int g = rgb >>> 8 & 0xFF;
        int b = rgb & 0xFF;
        return alpha << 24 | b << 16 | g << 8 | r;
    }

    private static int clamp(int v) {
        // Keeps a channel within 0..255 so it cannot spill into the neighbouring byte when packed.
        return Math.max(0, Math.min(255, v));
    }

    private record RGB(int r, int g, int b) {
        static RGB of(int p) {
            return new RGB(p >>> 16 & 0xFF, p >>> 8 & 0xFF, p & 0xFF);
        }

        int packed() {
            return r << 16 | g << 8 | b;
        }

        /**
         * A weighted brightness that counts green most, used only to order the palette.
         */
        double luma() {
            return 0.2126 * r + 0.7152 * g + 0.0722 * b;
        }
    }
}
