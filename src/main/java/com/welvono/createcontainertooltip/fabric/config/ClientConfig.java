/*
 * Holds the client settings as public static fields that the mixins and the config screen read
 * directly, and persists them as pretty-printed JSON in createcontainertooltip.json in the Fabric
 * config directory. load replaces the fields from the file, and save writes them out through the
 * private Data record, whose component names become the JSON keys. A missing or unreadable file is
 * replaced by one holding the current values.
 */
package com.welvono.createcontainertooltip.fabric.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ClientConfig
{
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("createcontainertooltip.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * These defaults stay in effect when the file is missing or empty, and the screen's reset
     * values match them.
     */
    public static ResourceNameMode RESOURCE_NAME_MODE = ResourceNameMode.HIDE_WHEN_PREVIEW;
    public static PreviewMode PREVIEW_MODE = PreviewMode.BASE;
    public static boolean HIDE_SBT_HINTS = false;
    public static boolean HIDE_CREATE_HINTS = false;

    private ClientConfig() {}

    public static void load()
    {
        // On first run there is nothing to read, so a file with the defaults is written instead.
        if (!Files.exists(FILE))
        {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(FILE))
        {
            Data data = GSON.fromJson(reader, Data.class);
            // An empty file parses to null; the fields keep their values and the file is not
            // rewritten.
            if (data == null) return;

            // A missing key or an unknown enum name leaves the component null, and safe then falls
            // back to the default; missing boolean keys read as false.
            RESOURCE_NAME_MODE = safe(data.resourceNameMode, ResourceNameMode.HIDE_WHEN_PREVIEW);
            PREVIEW_MODE = safe(data.previewMode, PreviewMode.BASE);
            HIDE_SBT_HINTS = data.hideSbtHints;
            HIDE_CREATE_HINTS = data.hideCreateHints;
        }
        catch (Exception ignored)
        {
            save();
        }
    }

    public static void save()
    {
        // Write errors are swallowed, so the in-memory fields keep the new values even when the
        // file could not be written.
        try
        {
            // Creates the config directory if it is absent, so the writer does not fail on a fresh
            // install.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE))
            {
                GSON.toJson(new Data(RESOURCE_NAME_MODE, PREVIEW_MODE, HIDE_SBT_HINTS, HIDE_CREATE_HINTS), writer);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Returns fallback when value is null, otherwise value, so a null never reaches the enum
     * fields.
     */
    private static <T extends Enum<T>> T safe(T value, T fallback)
    {
        return value != null ? value : fallback;
    }

    public enum ResourceNameMode
    {
        NEVER,
        HIDE_WHEN_PREVIEW,
        ALWAYS
    }

    public enum PreviewMode
    {
        BASE,
        COMPACT,
        FULL
    }

    private record Data(ResourceNameMode resourceNameMode, PreviewMode previewMode, boolean hideSbtHints, boolean hideCreateHints) {}
}
