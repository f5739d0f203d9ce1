// Stand-in for Cloth Config 15's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.EnumSelectorBuilder;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    /**
     * Ignores the class; Cloth Config cycles through its constants.
     */
    public <T extends Enum<?>> EnumSelectorBuilder<T> startEnumSelector(Component fieldNameKey, Class<T> clazz, T value) {
        return new EnumSelectorBuilder<>(fieldNameKey, value);
    }

    public BooleanToggleBuilder startBooleanToggle(Component fieldNameKey, boolean value) {
        return new BooleanToggleBuilder(fieldNameKey, value);
    }
}
