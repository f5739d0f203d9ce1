/*
 * Checks what constructing the mod registers and how its settings screen works. The first test
 * finds the client config in NeoForge's tracker and reads the defaults in the file written under
 * Host.CONFIG_DIR. It also looks up the Shulker Box Tooltip plugin and the config screen factory
 * on the mod container. The second test builds the Cloth Config screen and checks its labels, its
 * current and default values, its translated tooltips and its value names. It then saves two
 * changed entries and expects them in ClientConfig and in the same file. The order annotation
 * keeps the default check ahead of the save, because both tests use that one file.
 */
package com.welvono.createcontainertooltip.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvono.createcontainertooltip.Host;
import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.api.neoforge.ShulkerBoxTooltipPlugin;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The file is read before the screen test saves into it.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CreatePackageTooltipNeoForgeTest {
    @Test
    @Order(1)
    void constructionRegistersTheClientConfigThePluginAndTheScreen() throws Exception {
        ModContainer mod = Host.start();

        // Takes the first client config in NeoForge's tracker and expects it to be this mod's.
        ModConfig config = ConfigTracker.INSTANCE.configSets().get(ModConfig.Type.CLIENT).iterator().next();
        assertEquals("createcontainertooltip-client.toml", config.getFileName());
        assertSame(ClientConfig.SPEC, config.getSpec());
        String file = Files.readString(Host.CONFIG_DIR.resolve(config.getFileName()));
        // Each key and value must appear as TOML text; the values are the ones Host.start sets.
        for (String value : List.of("[display]", "resourceNameMode = \"HIDE_WHEN_PREVIEW\"", "previewMode = \"BASE\"",
                "hideSbtHints = false", "hideCreateHints = false")) {
            assertTrue(file.contains(value), value);
        }
        // The plugin extension's supplier must build this mod's plugin class.
        assertInstanceOf(CreatePackageTooltipPlugin.class,
                mod.getCustomExtension(ShulkerBoxTooltipPlugin.class).orElseThrow().apiImplSupplier().get());
        assertTrue(mod.getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    @Order(2)
    @SuppressWarnings("unchecked")
    void theScreenShowsTheSettingsAndSavesThemToTheConfigAndItsFile() throws Exception {
        ModContainer mod = Host.start();
        // Set before the screen is built, so the entries' current value (COMPACT) differs from
        // their default (BASE) and the two lists below can tell them apart.
        ClientConfig.PREVIEW_MODE.set(ClientConfig.PreviewMode.COMPACT);

        // Built with a null parent screen; the factory is expected to return a Cloth Config
        // screen.
        var screen = (ClothConfigScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        assertEquals("Create Container Tooltip", screen.getTitle().getString());
        List<AbstractConfigListEntry<?>> entries = screen.getCategories().get(0).getEntries();
        assertEquals(List.of("Resource names", "Preview mode", "Hide Shulker Box Tooltip hints", "Hide Create hints"),
                entries.stream().map(entry -> entry.getFieldName().getString()).toList());
        assertEquals(List.of(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW, ClientConfig.PreviewMode.COMPACT, false, false),
                entries.stream().map(AbstractConfigListEntry::getValue).toList());
        assertEquals(List.of(ClientConfig.ResourceNameMode.HIDE_WHEN_PREVIEW, ClientConfig.PreviewMode.BASE, false, false),
                entries.stream().map(AbstractConfigListEntry::getDefaultValue).toList());

        // A tooltip that still starts with "config." would be an untranslated key.
        for (AbstractConfigListEntry<?> entry : entries) {
            String tooltip = entry.getTooltip()[0].getString();
            assertFalse(tooltip.startsWith("config."), tooltip);
        }
        // Asks the entry to name each enum constant in declaration order, so the labels must
        // follow the order of the enum.
        assertEquals(List.of("Never", "Hide when preview", "Always"), Arrays.stream(ClientConfig.ResourceNameMode.values())
                .map(mode -> ((AbstractConfigListEntry<Object>) entries.get(0)).getValueText(mode).getString()).toList());
        assertEquals(List.of("Base", "Compact", "Full"), Arrays.stream(ClientConfig.PreviewMode.values())
                .map(mode -> ((AbstractConfigListEntry<Object>) entries.get(1)).getValueText(mode).getString()).toList());

        ((AbstractConfigListEntry<Object>) entries.get(0)).setValue(ClientConfig.ResourceNameMode.NEVER);
        ((AbstractConfigListEntry<Object>) entries.get(3)).setValue(true);
        // Saves every entry; the argument false keeps the screen from opening another one. Only
        // the resource name mode and the Create hints entries were changed.
        screen.saveAll(false);

        assertEquals(ClientConfig.ResourceNameMode.NEVER, ClientConfig.RESOURCE_NAME_MODE.get());
        assertTrue(ClientConfig.HIDE_CREATE_HINTS.get());
        String file = Files.readString(Host.CONFIG_DIR.resolve("createcontainertooltip-client.toml"));
        // previewMode is still COMPACT, the value set before the screen was built, because its
        // entry was not changed.
        for (String value : List.of("resourceNameMode = \"NEVER\"", "previewMode = \"COMPACT\"", "hideCreateHints = true")) {
            assertTrue(file.contains(value), value);
        }
    }
}
