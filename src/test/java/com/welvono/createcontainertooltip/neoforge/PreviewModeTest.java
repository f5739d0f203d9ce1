/*
 * Checks how the preview mode setting and the held keys decide the preview type and the hint
 * lines. Each test boots through Host with resource names off and builds a two-item package and a
 * brown toolbox. typeUnder and hintsUnder set both the mode and the held keys before reading, so
 * each call starts from a known state. hintsUnder drops the first tooltip line, the item name, so
 * only the hints are left.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig.PreviewMode;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;

import example.Example;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PreviewModeTest {
    /**
     * The lock hint shown while a preview is open, unless the lock key is already held.
     */
    private static final String LOCK = "Left Control: lock tooltip";

    private ItemStack box;
    private ItemStack toolbox;

    @BeforeEach
    void start() throws Exception {
        Host.start();
        // With names off, a package tooltip is only its name plus its hints, which hintsUnder
        // relies on.
        ClientConfig.RESOURCE_NAME_MODE.set(ClientConfig.ResourceNameMode.NEVER);
        box = Host.packageOf("minecraft:iron_ingot*32", "minecraft:diamond*3");
        toolbox = Host.toolboxOf("brown", "minecraft:iron_ingot*32");
    }

    /** The type of the preview shown, or null when the stack counts as having none. */
    private static PreviewType typeUnder(PreviewMode mode, String keys, ItemStack stack) throws Exception {
        ClientConfig.PREVIEW_MODE.set(mode);
        Example.holdKeys(keys);
        Example.Preview preview = Example.preview(stack);
        return preview == null ? null : preview.type();
    }

    private List<String> hintsUnder(PreviewMode mode, String keys) {
        ClientConfig.PREVIEW_MODE.set(mode);
        Example.holdKeys(keys);
        List<String> lines = Host.lines(box);
        // Drops the name line at index 0.
        return lines.subList(1, lines.size());
    }

    @Test
    void theModeDecidesThePreviewTypeAndWhetherThereIsOne() throws Exception {
        // Under BASE, no key means no preview, shift opens compact and shift plus alt opens full.
        // COMPACT starts compact and shift moves it to full. FULL starts full, and the toolbox
        // follows the same mode.
        assertNull(typeUnder(PreviewMode.BASE, "", box));
        assertEquals(PreviewType.COMPACT, typeUnder(PreviewMode.BASE, "shift", box));
        assertEquals(PreviewType.FULL, typeUnder(PreviewMode.BASE, "shift+alt", box));
        assertEquals(PreviewType.COMPACT, typeUnder(PreviewMode.COMPACT, "", box));
        assertEquals(PreviewType.FULL, typeUnder(PreviewMode.COMPACT, "shift", box));
        assertEquals(PreviewType.FULL, typeUnder(PreviewMode.FULL, "", box));
        assertEquals(PreviewType.COMPACT, typeUnder(PreviewMode.COMPACT, "", toolbox));
        assertEquals(PreviewType.FULL, typeUnder(PreviewMode.FULL, "", toolbox));
    }

    @Test
    void packageHintsNameTheKeyThatLeadsFurther() {
        // Each hint names the key that leads to the next step: from nothing to compact, then from
        // compact to full. Once the preview is full, only the lock hint is left, and holding ctrl
        // drops that too.
        assertEquals(List.of("Left Shift: view contents"), hintsUnder(PreviewMode.BASE, ""));
        assertEquals(List.of("Left Alt+Left Shift: view full contents", LOCK), hintsUnder(PreviewMode.BASE, "shift"));
        assertEquals(List.of(LOCK), hintsUnder(PreviewMode.BASE, "shift+alt"));
        assertEquals(List.of("Left Shift: view full contents", LOCK), hintsUnder(PreviewMode.COMPACT, ""));
        assertEquals(List.of(LOCK), hintsUnder(PreviewMode.FULL, ""));
        assertEquals(List.of(), hintsUnder(PreviewMode.FULL, "ctrl"));
    }

    @Test
    void withPreviewsOffAPackageHasNeitherPreviewNorHints() throws Exception {
        // Turning off Shulker Box Tooltip previews overrides the FULL mode, for the preview and
        // the hints alike.
        ShulkerBoxTooltip.config.preview.enable = false;

        assertNull(typeUnder(PreviewMode.FULL, "", box));
        assertEquals(List.of(), hintsUnder(PreviewMode.FULL, ""));
    }

    @Test
    void toolboxesKeepShulkerBoxTooltipsOwnHintsUnlessHidden() {
        ClientConfig.PREVIEW_MODE.set(PreviewMode.FULL);
        // The toolbox keeps the Shulker Box Tooltip hint after Create's summary line even under
        // FULL. Hiding those hints removes it and leaves the package with its name alone.
        assertEquals(List.of("Brown Toolbox", "Hold [Shift] for Summary", "Left Shift: view contents"), Host.lines(toolbox));

        ClientConfig.HIDE_SBT_HINTS.set(true);
        assertEquals(List.of("Brown Toolbox", "Hold [Shift] for Summary"), Host.lines(toolbox));
        assertEquals(List.of("Cardboard Package"), Host.lines(box));
    }
}
