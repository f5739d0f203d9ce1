// Stand-in for Minecraft 1.21.1's ChatFormatting: the colours and formats that the tooltips use.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY,
    GRAY,
    GOLD,
    WHITE,
    ITALIC;

    public boolean isColor() {
        return this != ITALIC;
    }
}
