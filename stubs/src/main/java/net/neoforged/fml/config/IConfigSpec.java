// Stand-in for FML's IConfigSpec. acceptConfig takes the file here, where FML hands over the loaded config.
package net.neoforged.fml.config;

import java.nio.file.Path;

public interface IConfigSpec {
    boolean isEmpty();

    void acceptConfig(Path file);
}
