// Stand-in for Minecraft 1.21.1's NativeImage: RGBA pixels kept as ints that read 0xAABBGGRR (ABGR), as the
// game's do on little-endian machines; PNG files are read with ImageIO.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final Format format;
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this(Format.RGBA, width, height, useCalloc);
    }

    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Reads a PNG as four channels, closing the stream. */
    public static NativeImage read(InputStream textureStream) throws IOException {
        try (textureStream) {
            BufferedImage image = ImageIO.read(textureStream);
            if (image == null) {
                throw new IOException("Could not load image");
            }
            NativeImage result = new NativeImage(image.getWidth(), image.getHeight(), false);
            for (int y = 0; y < result.height; y++) {
                for (int x = 0; x < result.width; x++) {
                    int argb = image.getRGB(x, y);
                    result.pixels[x + y * result.width] = argb & 0xFF00FF00 | argb >>> 16 & 0xFF | (argb & 0xFF) << 16;
                }
            }
            return result;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPixelRGBA(int x, int y) {
        return pixels[index(x, y)];
    }

    public void setPixelRGBA(int x, int y, int abgrColor) {
        pixels[index(x, y)] = abgrColor;
    }

    private int index(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            throw new IllegalArgumentException(String.format("(%s, %s) outside of image bounds (%s, %s)", x, y, width, height));
        }
        return x + y * width;
    }

    /** Copies the other image's pixels in order, as far as the shorter of the two goes. */
    public void copyFrom(NativeImage other) {
        if (other.format != format) {
            throw new UnsupportedOperationException("Image formats don't match.");
        }
        System.arraycopy(other.pixels, 0, pixels, 0, Math.min(pixels.length, other.pixels.length));
    }

    @Override
    public void close() {
    }

    public enum Format {
        RGBA
    }
}
