/*
 * Builds a Cloth Config screen for the client settings and registers it as the config screen
 * factory, so the mod list can open it. Each entry reads its current value from ClientConfig when
 * the screen is built and writes it back through that value's set when saved. The saving runnable
 * then persists the spec. The NeoForge entry point calls register only on the client dist.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ClientConfigScreenBootstrap {
  private ClientConfigScreenBootstrap() {
  }

  public static void register() {
    // The outer supplier returns a factory that ignores the Minecraft instance and builds a fresh
    // screen each time it is opened, so the entries show the values current at that moment.
    ModLoadingContext.get().registerExtensionPoint(
        IConfigScreenFactory.class,
        () -> (minecraft, parent) -> create(parent));
  }

  private static Screen create(Screen parent) {
    // SPEC::save writes the values held in ClientConfig to the client config file when the user
    // saves.
    var builder = ConfigBuilder.create()
        .setParentScreen(parent)
        .setTitle(Component.translatable("config.createcontainertooltip.title"))
        .setSavingRunnable(ClientConfig.SPEC::save);

    var category = builder.getOrCreateCategory(Component.translatable("config.createcontainertooltip.display"));
    var entryBuilder = builder.entryBuilder();

    // Option labels are built from the lower-cased constant name, so HIDE_WHEN_PREVIEW uses the
    // key config.createcontainertooltip.resource_name_mode.hide_when_preview.
    category.addEntry(entryBuilder
        .startEnumSelector(
            Component.translatable("config.createcontainertooltip.resource_name_mode"),
            ClientConfig.ResourceNameMode.class,
            ClientConfig.RESOURCE_NAME_MODE.get())
        .setEnumNameProvider(value -> Component
            .translatable("config.createcontainertooltip.resource_name_mode." + value.name().toLowerCase()))
        .setDefaultValue(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW)
        .setSaveConsumer(ClientConfig.RESOURCE_NAME_MODE::set)
        .setTooltip(Component.translatable("config.createcontainertooltip.resource_name_mode.tooltip"))
        .build());

    // The default given to each entry here is the value that the entry's reset action restores in
    // the screen.
    category.addEntry(entryBuilder
        .startEnumSelector(
            Component.translatable("config.createcontainertooltip.preview_mode"),
            ClientConfig.PreviewMode.class,
            ClientConfig.PREVIEW_MODE.get())
        .setEnumNameProvider(value -> Component
            .translatable("config.createcontainertooltip.preview_mode." + value.name().toLowerCase()))
        .setDefaultValue(ClientConfig.PreviewMode.BASE)
        .setSaveConsumer(ClientConfig.PREVIEW_MODE::set)
        .setTooltip(Component.translatable("config.createcontainertooltip.preview_mode.tooltip"))
        .build());

    // Turning this on makes showTooltipHints return false in both preview providers.
    category.addEntry(entryBuilder
        .startBooleanToggle(
            Component.translatable("config.createcontainertooltip.hide_sbt_hints"),
            ClientConfig.HIDE_SBT_HINTS.get())
        .setDefaultValue(false)
        .setSaveConsumer(ClientConfig.HIDE_SBT_HINTS::set)
        .setTooltip(Component.translatable("config.createcontainertooltip.hide_sbt_hints.tooltip"))
        .build());

    category.addEntry(entryBuilder
        .startBooleanToggle(
            Component.translatable("config.createcontainertooltip.hide_create_hints"),
            ClientConfig.HIDE_CREATE_HINTS.get())
        .setDefaultValue(false)
        .setSaveConsumer(ClientConfig.HIDE_CREATE_HINTS::set)
        .setTooltip(Component.translatable("config.createcontainertooltip.hide_create_hints.tooltip"))
        .build());

    // The built screen returns to parent when closed.
    return builder.build();
  }
}
