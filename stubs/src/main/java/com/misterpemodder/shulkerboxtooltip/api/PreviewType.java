// Stand-in for Shulker Box Tooltip 5.1's PreviewType.
package com.misterpemodder.shulkerboxtooltip.api;

public enum PreviewType {
    NO_PREVIEW,
    COMPACT,
    FULL
}
