/*
 * Boots the mod through Example and gives the tests one way to build and read Create container
 * stacks. start boots with a temporary config folder that every call shares. It then sets the four
 * client settings and the Shulker Box Tooltip preview switches to the values the tests assume, and
 * releases all held keys, so a test calls it first and changes settings only afterwards. filled,
 * packageOf and toolboxOf put parsed slot strings into a stack's container component. lines and
 * cells turn a tooltip or a recorded draw into plain strings that assertions compare.
 */
package com.welvono.createcontainertooltip;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.impl.config.Configuration;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.box.PackageStyles;

import example.Example;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.fml.ModContainer;

/**
 * Starts the mod once through the example, as the game would, and puts back before each test the
 * settings and keys that tests change.
 */
public final class Host {
    /**
     * Created once when the class loads and passed to every boot, so the config file the mod
     * writes can be read back from this folder.
     */
    public static final Path CONFIG_DIR;

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("config");
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the failure is rethrown
            // unchecked and loading the class fails.
            throw new UncheckedIOException(e);
        }
    }

    private Host() {
    }

    public static ModContainer start() throws ReflectiveOperationException {
        ModContainer mod = Example.boot(CONFIG_DIR);
        ClientConfig.RESOURCE_NAME_MODE.set(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW);
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.BASE);
        ClientConfig.HIDE_SBT_HINTS.set(false);
        ClientConfig.HIDE_CREATE_HINTS.set(false);
        ShulkerBoxTooltip.config.preview.enable = true;
        ShulkerBoxTooltip.config.preview.position = Configuration.PreviewPosition.INSIDE;
        Example.holdKeys("");
        return mod;
    }

    /** The stack with the slots given, as "minecraft:iron_ingot*32" or "-", in the container component. */
    public static ItemStack filled(ItemStack stack, DataComponentType<ItemContainerContents> type, String... slots) {
        // Slot strings are parsed in order into the contents list, so "-" still holds its
        // position; the given stack is changed in place and the same object is returned.
        stack.set(type, ItemContainerContents.fromItems(Arrays.stream(slots).map(Example::parseStack).toList()));
        return stack;
    }

    public static ItemStack packageOf(String... slots) {
        return filled(PackageStyles.getDefaultBox(), AllDataComponents.PACKAGE_CONTENTS, slots);
    }

    public static ItemStack toolboxOf(String dye, String... slots) {
        // The dye names the toolbox item, so "red" gives create:red_toolbox.
        return filled(Example.parseStack("create:" + dye + "_toolbox"), AllDataComponents.TOOLBOX_INVENTORY, slots);
    }

    public static List<String> lines(ItemStack stack) {
        return Example.tooltip(stack).stream().map(Component::getString).toList();
    }

    /** Each item drawn, as "minecraft:iron_ingot x32 at 9,2". */
    public static List<String> cells(GuiGraphics drawn) {
        // Builds each entry from the registry id, count and position of one recorded item draw,
        // keeping the order in which they were drawn.
        return drawn.items.stream().map(cell -> BuiltInRegistries.ITEM.getKey(cell.stack().getItem()) + " x"
                + cell.stack().getCount() + " at " + cell.x() + "," + cell.y()).toList();
    }
}
