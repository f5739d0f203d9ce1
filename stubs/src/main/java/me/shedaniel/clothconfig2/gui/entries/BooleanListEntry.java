// Stand-in for Cloth Config 15's BooleanListEntry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class BooleanListEntry extends AbstractConfigListEntry<Boolean> {
    public BooleanListEntry(Component fieldName, Boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer,
            Component[] tooltip) {
        super(fieldName, value, defaultValue, saveConsumer, tooltip);
    }
}
