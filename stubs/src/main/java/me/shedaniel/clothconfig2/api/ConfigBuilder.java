// Stand-in for Cloth Config 15's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** Categories are told apart by their shown name. */
    public ConfigCategory getOrCreateCategory(Component categoryKey) {
        // Cloth Config keys categories by the Component itself, so two keys that show the same
        // text stay apart there.
        return categories.computeIfAbsent(categoryKey.getString(), key -> new ConfigCategory(categoryKey));
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public Screen build() {
        if (categories.isEmpty()) {
            throw new NullPointerException("There cannot be no categories or fallback category!");
        }
        return new ClothConfigScreen(parent, title, List.copyOf(categories.values()), savingRunnable);
    }
}
