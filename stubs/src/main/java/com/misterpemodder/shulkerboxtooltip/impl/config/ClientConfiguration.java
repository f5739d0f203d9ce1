// Stand-in for Shulker Box Tooltip 5.1's ClientConfiguration: the key bindings, with their defaults.
package com.misterpemodder.shulkerboxtooltip.impl.config;

import com.misterpemodder.shulkerboxtooltip.impl.util.Key;
import com.mojang.blaze3d.platform.InputConstants;

public class ClientConfiguration extends Configuration {
    public ControlsCategory controls = new ControlsCategory();

    public static class ControlsCategory {
        public Key previewKey = new Key(InputConstants.getKey("key.keyboard.left.shift"));
        public Key fullPreviewKey = new Key(InputConstants.getKey("key.keyboard.left.alt"));
        public Key lockTooltipKey = new Key(InputConstants.getKey("key.keyboard.left.control"));
    }
}
