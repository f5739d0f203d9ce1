// Stand-in for Shulker Box Tooltip 5.1's Key: a key binding.
package com.misterpemodder.shulkerboxtooltip.impl.util;

import com.mojang.blaze3d.platform.InputConstants;

public class Key {
    private final InputConstants.Key inner;

    public Key(InputConstants.Key key) {
        this.inner = key;
    }

    public InputConstants.Key get() {
        return inner;
    }

    public boolean isUnbound() {
        return inner == InputConstants.UNKNOWN;
    }
}
