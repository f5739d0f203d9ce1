/*
 * Checks the resource name lines Create adds to a package tooltip under each resource name mode.
 * Every test boots through Host with the Shulker Box Tooltip hints hidden. linesUnder then sets a
 * mode and reads the tooltip, so only the name lines can change between calls.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.box.PackageStyles;

import example.Example;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Create's resource name lines under each resource name mode; the hints are hidden to leave them alone. */
class PackageTooltipTest {
    private static final String[] FIVE_STACKS = {"minecraft:iron_ingot*32", "minecraft:gold_ingot*5",
            "minecraft:diamond*3", "minecraft:redstone*7", "minecraft:cobblestone*64"};

    @BeforeEach
    void start() throws Exception {
        Host.start();
        ClientConfig.HIDE_SBT_HINTS.set(true);
    }

    /**
     * Sets the mode before reading, so each result reflects only the mode given.
     */
    private static List<String> linesUnder(ClientConfig.ResourceNameMode mode, ItemStack stack) {
        ClientConfig.RESOURCE_NAME_MODE.set(mode);
        return Host.lines(stack);
    }

    @Test
    void theNamesAndTheMoreLineStayOnlyUnderAlways() {
        ItemStack box = Host.packageOf(FIVE_STACKS);

        // Five stacks: three are named, and the other two (5 minus 3) are summed up in the more
        // line.
        assertEquals(List.of("Cardboard Package", "Iron Ingot x32", "Gold Ingot x5", "Diamond x3", "and 2 more..."),
                linesUnder(ClientConfig.ResourceNameMode.ALWAYS, box));
        assertEquals(List.of("Cardboard Package"), linesUnder(ClientConfig.ResourceNameMode.NEVER, box));
        // Holding shift under the BASE preview mode opens the preview, which is what
        // HIDE_WHEN_PREVIEW needs before it hides the names.
        Example.holdKeys("shift");
        assertEquals(List.of("Cardboard Package"), linesUnder(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW, box));
    }

    @Test
    void aSpawnEggIsNeitherNamedNorCountedInTheMoreLine() {
        ItemStack box = Host.packageOf("minecraft:iron_ingot*32", "minecraft:pig_spawn_egg", "minecraft:gold_ingot*5",
                "minecraft:diamond*3", "minecraft:redstone*7", "minecraft:cobblestone*64");

        assertEquals(List.of("Cardboard Package"), linesUnder(ClientConfig.ResourceNameMode.NEVER, box));
    }

    @Test
    void hideWhenPreviewKeepsTheNamesOfAPackageWithoutPreview() {
        // A rare box is filled directly because packageOf only makes the default style. With no
        // preview, HIDE_WHEN_PREVIEW keeps its names.
        ItemStack rare = Host.filled(new ItemStack(PackageStyles.RARE_BOXES.get(0)), AllDataComponents.PACKAGE_CONTENTS,
                "minecraft:iron_ingot*32");

        assertEquals(List.of("Rare Package", "Iron Ingot x32"),
                linesUnder(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW, rare));
        assertEquals(List.of("Rare Package"), linesUnder(ClientConfig.ResourceNameMode.NEVER, rare));
        // Under BASE with no key held, a previewable package shows no preview either.
        assertEquals(List.of("Cardboard Package", "Iron Ingot x32"),
                linesUnder(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW, Host.packageOf("minecraft:iron_ingot*32")));
    }
}
