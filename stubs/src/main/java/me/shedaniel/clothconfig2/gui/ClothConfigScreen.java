// Stand-in for Cloth Config 15's ClothConfigScreen: the built screen, holding its categories' entries.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** Hands every entry's value to its save consumer, then runs the saving runnable. */
    public void saveAll(boolean openOtherScreens) {
        categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        if (savingRunnable != null) {
            savingRunnable.run();
        }
    }
}
