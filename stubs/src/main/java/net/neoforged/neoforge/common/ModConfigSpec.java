// Stand-in for NeoForge 21.1's ModConfigSpec: values with defaults and comments, loaded from and saved to a
// TOML file with night-config. A missing or unreadable value is put back at its default when the file loads.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public void acceptConfig(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        // Only missing or wrong-kind values are reset; keys in the file that no value defines
        // stay, where NeoForge's correction removes them.
        values.forEach(value -> value.correct(config));
        // The file is rewritten on every load, where FML saves only when a correction was needed.
        config.save();
    }

    public void save() {
        Objects.requireNonNull(config, "Cannot save config value without assigned Config object present");
        config.save();
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            // A pending comment stays for the next value defined, where NeoForge puts it on the
            // section being pushed.
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            // Popping an empty path throws IndexOutOfBoundsException here, where NeoForge throws
            // IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ConfigValue<?> added = value;
            added.path = new ArrayList<>(currentPath);
            added.path.add(added.name);
            added.comment = comment;
            comment = null;
            values.add(added);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final String name;
        private final T defaultValue;
        private List<String> path;
        private String comment;
        private ModConfigSpec spec;
        private T cachedValue;

        ConfigValue(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The stored value as T, or null when it is missing or of the wrong kind. */
        abstract T convert(Object stored);

        Object store(T value) {
            return value;
        }

        private void correct(CommentedFileConfig loaded) {
            cachedValue = null;
            if (convert(loaded.get(path)) == null) {
                loaded.set(path, store(defaultValue));
            }
            loaded.setComment(path, comment);
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            Objects.requireNonNull(spec, "Cannot get config value before spec is built");
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            if (cachedValue == null) {
                cachedValue = convert(spec.config.get(path));
            }
            return cachedValue;
        }

        /** Changes the loaded value; save() writes it to the file. */
        public void set(T value) {
            spec.config.set(path, store(value));
            cachedValue = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue);
        }

        @Override
        Boolean convert(Object stored) {
            return stored instanceof Boolean value ? value : null;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String name, T defaultValue) {
            super(name, defaultValue);
        }

        /** Names are matched ignoring case. */
        @Override
        T convert(Object stored) {
            for (T constant : getDefault().getDeclaringClass().getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(String.valueOf(stored))) {
                    return constant;
                }
            }
            return null;
        }

        @Override
        Object store(T value) {
            return value.name();
        }
    }
}
