// Stand-in for Minecraft 1.21.1's Language: en_us strings of every assets/<namespace>/lang/en_us.json on the
// class path, where the game reads each resource pack's. A missing key reads as itself.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    instance.loadPack(url.toURI());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private void loadPack(URI assets) throws IOException {
        if ("jar".equals(assets.getScheme())) {
            try {
                FileSystems.newFileSystem(assets, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // opened for an earlier lookup
            }
        }
        List<Path> files;
        try (Stream<Path> namespaces = Files.list(Path.of(assets))) {
            // Only en_us is read, whatever language the game has selected.
            files = namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList();
        }
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Values go in as written, whereas Minecraft first rewrites %d and %f specifiers
                // to %s, so such a string fails formatting here when given a text argument.
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> storage.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return storage.containsKey(key);
    }
}
