// Stand-in for Catnip's FontHelper: only the palette that Create's descriptions are made with.
package net.createmod.catnip.lang;

public final class FontHelper {
    private FontHelper() {
    }

    public static final class Palette {
        public static final Palette STANDARD_CREATE = new Palette();
    }
}
