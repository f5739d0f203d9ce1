/*
 * Builds a Cloth Config screen that edits the four ClientConfig values in one "display" category.
 * Each entry starts from the value the ForgeConfigSpec currently holds and writes back through
 * that value's set method when saved. The builder's saving runnable then calls SPEC.save to
 * persist the spec. Closing the screen returns to the given parent.
 */
package com.welvono.createcontainertooltip.forge;

import com.welvono.createcontainertooltip.forge.config.ClientConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ConfigScreen {
	private ConfigScreen() {
	}

	/**
	 * Each call builds a new screen that reads the current config values at that moment.
	 */
	public static Screen create(Screen parent) {
		ConfigBuilder builder = ConfigBuilder.create()
				.setParentScreen(parent)
				.setTitle(Component.m_237115_("config.createcontainertooltip.title"))
				.setSavingRunnable(ClientConfig.SPEC::save);

		ConfigCategory category = builder.getOrCreateCategory(Component.m_237115_("config.createcontainertooltip.display"));
		ConfigEntryBuilder entries = builder.entryBuilder();

		// The name provider appends the lower-cased constant name to a fixed key prefix; for
		// example, HIDE_WHEN_PREVIEW becomes
		// config.createcontainertooltip.resource_name_mode.hide_when_preview. Renaming a constant
		// therefore also changes its translation key.
		category.addEntry(entries.startEnumSelector(
						Component.m_237115_("config.createcontainertooltip.resource_name_mode"),
						ClientConfig.ResourceNameMode.class,
						ClientConfig.RESOURCE_NAME_MODE.get())
				.setEnumNameProvider(value -> Component.m_237115_(
						"config.createcontainertooltip.resource_name_mode." + value.name().toLowerCase()))
				.setDefaultValue(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW)
				.setSaveConsumer(ClientConfig.RESOURCE_NAME_MODE::set)
				.setTooltip(Component.m_237115_("config.createcontainertooltip.resource_name_mode.tooltip"))
				.build());

		category.addEntry(entries.startEnumSelector(
						Component.m_237115_("config.createcontainertooltip.preview_mode"),
						ClientConfig.PreviewMode.class,
						ClientConfig.PREVIEW_MODE.get())
				.setEnumNameProvider(value -> Component.m_237115_(
						"config.createcontainertooltip.preview_mode." + value.name().toLowerCase()))
				.setDefaultValue(ClientConfig.PreviewMode.BASE)
				.setSaveConsumer(ClientConfig.PREVIEW_MODE::set)
				.setTooltip(Component.m_237115_("config.createcontainertooltip.preview_mode.tooltip"))
				.build());

		category.addEntry(entries.startBooleanToggle(
						Component.m_237115_("config.createcontainertooltip.hide_sbt_hints"),
						ClientConfig.HIDE_SBT_HINTS.get())
				.setDefaultValue(false)
				.setSaveConsumer(ClientConfig.HIDE_SBT_HINTS::set)
				.setTooltip(Component.m_237115_("config.createcontainertooltip.hide_sbt_hints.tooltip"))
				.build());

		category.addEntry(entries.startBooleanToggle(
						Component.m_237115_("config.createcontainertooltip.hide_create_hints"),
						ClientConfig.HIDE_CREATE_HINTS.get())
				.setDefaultValue(false)
				.setSaveConsumer(ClientConfig.HIDE_CREATE_HINTS::set)
				.setTooltip(Component.m_237115_("config.createcontainertooltip.hide_create_hints.tooltip"))
				.build());

		return builder.build();
	}
}
