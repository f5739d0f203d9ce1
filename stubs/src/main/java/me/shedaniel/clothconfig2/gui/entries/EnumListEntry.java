// Stand-in for Cloth Config 15's EnumListEntry: its values are shown through the name provider.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class EnumListEntry<T extends Enum<?>> extends AbstractConfigListEntry<T> {
    private final Function<Enum, Component> enumNameProvider;

    public EnumListEntry(Component fieldName, T value, T defaultValue, Consumer<T> saveConsumer, Component[] tooltip,
            Function<Enum, Component> enumNameProvider) {
        super(fieldName, value, defaultValue, saveConsumer, tooltip);
        this.enumNameProvider = enumNameProvider;
    }

    @Override
    public Component getValueText(T shown) {
        return enumNameProvider.apply(shown);
    }
}
