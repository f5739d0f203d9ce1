/*
 * Builds a Cloth Config screen that edits the four public static fields of ClientConfig in place.
 * Each entry starts from the field's current value and writes it back through its save consumer.
 * The builder's saving runnable then calls ClientConfig.save, so the file holds what the user
 * chose. Every label, enum name and tooltip is looked up from a "config.createcontainertooltip."
 * key, so each one needs a matching language entry.
 */
package com.welvono.createcontainertooltip.fabric;

import com.welvono.createcontainertooltip.fabric.config.ClientConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigScreen
{
    private ConfigScreen() {}

    /**
     * parent is the screen shown again when this one closes, which lets the method serve directly
     * as Mod Menu's screen factory.
     */
    public static class_437 create(class_437 parent)
    {
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43471("config.createcontainertooltip.title"))
            .setSavingRunnable(ClientConfig::save);

        ConfigCategory display = builder.getOrCreateCategory(class_2561.method_43471("config.createcontainertooltip.display"));
        ConfigEntryBuilder entries = builder.entryBuilder();

        display.addEntry(entries.startEnumSelector(
                class_2561.method_43471("config.createcontainertooltip.resource_name_mode"),
                ClientConfig.ResourceNameMode.class,
                ClientConfig.RESOURCE_NAME_MODE)
            .setEnumNameProvider(v -> class_2561.method_43471("config.createcontainertooltip.resource_name_mode." + v.name().toLowerCase()))
            .setDefaultValue(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW)
            .setSaveConsumer(v -> ClientConfig.RESOURCE_NAME_MODE = v)
            .setTooltip(class_2561.method_43471("config.createcontainertooltip.resource_name_mode.tooltip"))
            .build());

        display.addEntry(entries.startEnumSelector(
                class_2561.method_43471("config.createcontainertooltip.preview_mode"),
                ClientConfig.PreviewMode.class,
                ClientConfig.PREVIEW_MODE)
            .setEnumNameProvider(v -> class_2561.method_43471("config.createcontainertooltip.preview_mode." + v.name().toLowerCase()))
            .setDefaultValue(ClientConfig.PreviewMode.BASE)
            .setSaveConsumer(v -> ClientConfig.PREVIEW_MODE = v)
            .setTooltip(class_2561.method_43471("config.createcontainertooltip.preview_mode.tooltip"))
            .build());

        display.addEntry(entries.startBooleanToggle(
                class_2561.method_43471("config.createcontainertooltip.hide_sbt_hints"),
                ClientConfig.HIDE_SBT_HINTS)
            .setDefaultValue(false)
            .setSaveConsumer(v -> ClientConfig.HIDE_SBT_HINTS = v)
            .setTooltip(class_2561.method_43471("config.createcontainertooltip.hide_sbt_hints.tooltip"))
            .build());

        display.addEntry(entries.startBooleanToggle(
                class_2561.method_43471("config.createcontainertooltip.hide_create_hints"),
                ClientConfig.HIDE_CREATE_HINTS)
            .setDefaultValue(false)
            .setSaveConsumer(v -> ClientConfig.HIDE_CREATE_HINTS = v)
            .setTooltip(class_2561.method_43471("config.createcontainertooltip.hide_create_hints.tooltip"))
            .build());

        return builder.build();
    }
}
