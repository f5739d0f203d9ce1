// Stand-in for Cloth Config 15's EnumSelectorBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class EnumSelectorBuilder<T extends Enum<?>> extends AbstractFieldBuilder<T, EnumListEntry<T>, EnumSelectorBuilder<T>> {
    /**
     * Always toString here; Cloth Config's default takes the key of an enum implementing
     * SelectionListEntry.Translatable.
     */
    private Function<Enum, Component> enumNameProvider = value -> Component.translatable(value.toString());

    public EnumSelectorBuilder(Component fieldNameKey, T value) {
        super(fieldNameKey, value);
    }

    public EnumSelectorBuilder<T> setEnumNameProvider(Function<Enum, Component> enumNameProvider) {
        this.enumNameProvider = enumNameProvider;
        return this;
    }

    @Override
    public EnumListEntry<T> build() {
        return new EnumListEntry<>(fieldNameKey, value, defaultValue, saveConsumer, tooltip, enumNameProvider);
    }
}
