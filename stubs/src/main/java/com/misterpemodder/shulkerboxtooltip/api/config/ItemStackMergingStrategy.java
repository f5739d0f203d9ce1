// Stand-in for Shulker Box Tooltip 5.1's ItemStackMergingStrategy.
package com.misterpemodder.shulkerboxtooltip.api.config;

public enum ItemStackMergingStrategy {
    IGNORE,
    FIRST_ITEM,
    SEPARATE
}
