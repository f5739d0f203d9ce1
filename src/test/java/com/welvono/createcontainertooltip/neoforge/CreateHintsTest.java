/*
 * Checks that hiding Create hints takes Create's summary line off a toolbox tooltip, while a
 * wrench and a package keep their lines as before.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;

import example.Example;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CreateHintsTest {
    @Test
    void hideCreateHintsTakesCreatesDescriptionFromToolboxesOnly() throws Exception {
        Host.start();
        // Shulker Box Tooltip hints are hidden, so only Create's own line can change.
        ClientConfig.HIDE_SBT_HINTS.set(true);
        ItemStack toolbox = Host.toolboxOf("brown", "minecraft:iron_ingot*3");
        ItemStack wrench = Example.parseStack("create:wrench");
        ItemStack box = Host.packageOf("minecraft:iron_ingot*3");
        // Read before the switch, so the package's lines can be compared with what they are
        // afterwards.
        List<String> packageLines = Host.lines(box);
        assertEquals(List.of("Brown Toolbox", "Hold [Shift] for Summary"), Host.lines(toolbox));

        ClientConfig.HIDE_CREATE_HINTS.set(true);

        assertEquals(List.of("Brown Toolbox"), Host.lines(toolbox));
        assertEquals(List.of("Wrench", "Hold [Shift] for Summary"), Host.lines(wrench));
        assertEquals(packageLines, Host.lines(box));
    }
}
