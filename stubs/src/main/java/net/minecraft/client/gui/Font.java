// Stand-in for Minecraft 1.21.1's Font: text is never drawn here, so it holds nothing.
package net.minecraft.client.gui;

public class Font {
}
