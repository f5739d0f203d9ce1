/*
 * Renders Package previews with the package_slot_ textures and a row width chosen from the preview
 * type and slot counts.
 */
package com.welvono.createcontainertooltip.renderer;

import com.misterpemodder.shulkerboxtooltip.api.PreviewType;

public class PackagePreviewRenderer extends AbstractSlotGridRenderer {
    @Override
    protected String texturePrefix() {
        return "package_slot_";
    }

    @Override
    protected int getMaxRowSize() {
        // Compact mode sizes by item count: 1 gives 1, 2 gives 2, 3 gives 3, 4 gives 2 for a 2x2
        // grid, and 5 or more give 3.
        if (this.previewType == PreviewType.COMPACT) {
            int size = this.items.size();
            if (size <= 1) {
                return 1;
            }
            if (size <= 2) {
                return 2;
            }
            if (size == 3) {
                return 3;
            }
            if (size == 4) {
                return 2;
            }
            return 3;
        }

        // Otherwise 9 slots give a 3x3 grid, 4 give 2x2, and any other size uses the base
        // maxRowSize.
        int invSize = this.getInvSize();
        if (invSize == 9) {
            return 3;
        }
        if (invSize == 4) {
            return 2;
        }
        return this.maxRowSize;
    }
}
