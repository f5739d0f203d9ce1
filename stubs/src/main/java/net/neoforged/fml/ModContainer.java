// Stand-in for FML's ModContainer: the container the loader makes for a mod, with its extension points and
// configs.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, () -> extension);
    }

    /** The supplier is asked again on each getCustomExtension. */
    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensionPoints.get(point)).map(supplier -> point.cast(supplier.get()));
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        registerConfig(type, configSpec, modId + "-" + type.extension() + ".toml");
    }

    /** An empty spec is ignored. */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        if (!configSpec.isEmpty()) {
            ConfigTracker.INSTANCE.registerConfig(type, configSpec, this, fileName);
        }
    }
}
