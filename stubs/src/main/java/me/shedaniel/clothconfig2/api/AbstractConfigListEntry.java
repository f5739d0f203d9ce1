// Stand-in for Cloth Config 15's AbstractConfigListEntry: one setting on the screen. setValue stands for the
// player's clicks.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
    private final Component fieldName;
    private final T defaultValue;
    private final Consumer<T> saveConsumer;
    private final Component[] tooltip;
    private T value;

    protected AbstractConfigListEntry(Component fieldName, T value, T defaultValue, Consumer<T> saveConsumer,
            Component[] tooltip) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
        this.tooltip = tooltip;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Gives the value itself here; Cloth Config's entries return it in an Optional, empty when no
     * default was set.
     */
    public T getDefaultValue() {
        return defaultValue;
    }

    public Component[] getTooltip() {
        return tooltip;
    }

    /** The value as the entry's button shows it. */
    public Component getValueText(T shown) {
        return Component.literal(String.valueOf(shown));
    }

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
