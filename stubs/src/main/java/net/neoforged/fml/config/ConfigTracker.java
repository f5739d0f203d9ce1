// Stand-in for FML's ConfigTracker: the registered configs, loaded from their files by type.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.neoforged.fml.ModContainer;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    private final Map<String, ModConfig> fileMap = new HashMap<>();
    private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container, String fileName) {
        ModConfig config = new ModConfig(type, spec, container, fileName);
        if (fileMap.putIfAbsent(fileName, config) != null) {
            throw new RuntimeException("Config conflict detected: " + fileName);
        }
        configSets.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(config);
        return config;
    }

    public Map<ModConfig.Type, Set<ModConfig>> configSets() {
        return configSets;
    }

    /** Loads each config of the type from its file under the directory, making the file when it is missing. */
    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        configSets.getOrDefault(type, Set.of())
                .forEach(config -> config.getSpec().acceptConfig(configBasePath.resolve(config.getFileName())));
    }
}
