// Stand-in for Shulker Box Tooltip 5.1's ShulkerBoxTooltip: the active config, null until init() runs.
package com.misterpemodder.shulkerboxtooltip;

import com.misterpemodder.shulkerboxtooltip.impl.config.ClientConfiguration;
import com.misterpemodder.shulkerboxtooltip.impl.config.Configuration;

public final class ShulkerBoxTooltip {
    public static Configuration config;

    private ShulkerBoxTooltip() {
    }

    /** On a client the config holds the key bindings too. */
    public static void init() {
        config = new ClientConfiguration();
    }
}
