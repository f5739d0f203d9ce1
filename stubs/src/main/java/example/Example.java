// The start. It stands in for the game and the programs around the mod (NeoForge, Create, Shulker Box Tooltip),
// doing their part and no more: it registers the items, constructs the mod with its container, loads its client
// config, calls its Shulker Box Tooltip plugin, and then shows what hovering a package or a toolbox shows, or
// opens the config screen. Run it with ./start (see README).
package example;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltip;
import com.misterpemodder.shulkerboxtooltip.ShulkerBoxTooltipClient;
import com.misterpemodder.shulkerboxtooltip.api.PreviewContext;
import com.misterpemodder.shulkerboxtooltip.api.PreviewType;
import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;
import com.misterpemodder.shulkerboxtooltip.api.provider.PreviewProvider;
import com.misterpemodder.shulkerboxtooltip.impl.PluginManager;
import com.misterpemodder.shulkerboxtooltip.impl.renderer.BasePreviewRenderer;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewClientTooltipComponent;
import com.misterpemodder.shulkerboxtooltip.impl.tooltip.PreviewTooltipComponent;
import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.equipment.toolbox.ToolboxBlock;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;
import com.simibubi.create.foundation.item.ItemDescription;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.createmod.catnip.lang.FontHelper;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class Example {
    public static final String MOD_ID = "createcontainertooltip";
    private static final String MOD_CLASS = "com.welvono.createcontainertooltip.neoforge.CreatePackageTooltipNeoForge";
    private static final List<String> VANILLA_ITEMS =
            List.of("cobblestone", "oak_log", "iron_ingot", "gold_ingot", "copper_ingot", "diamond", "redstone");

    private static ModContainer container;
    private static Path configFile;

    private Example() {
    }

    /** What a preview draws, and the height it takes in the tooltip. */
    public record Preview(PreviewType type, GuiGraphics drawn, int height) {
    }

    /**
     * Starts everything once: the items of Minecraft and Create, the mod, its client config in the directory,
     * and Shulker Box Tooltip with the mod's plugin. Returns the mod's container.
     */
    public static ModContainer boot(Path configDir) throws ReflectiveOperationException {
        if (container != null) {
            return container;
        }
        VANILLA_ITEMS.forEach(id -> Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item(new Item.Properties())));
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("pig_spawn_egg"), new SpawnEggItem(new Item.Properties()));
        PackageStyles.STYLES.forEach(style -> Registry.register(BuiltInRegistries.ITEM, style.getItemId(),
                new PackageItem(new Item.Properties(), style)));
        for (DyeColor dye : DyeColor.values()) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", dye.getName() + "_toolbox");
            Block block = Registry.register(BuiltInRegistries.BLOCK, id, new ToolboxBlock(Block.Properties.of(), dye));
            Item item = Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties().stacksTo(1)));
            ItemDescription.useKey(item, "block.create.toolbox");
        }
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("create", "wrench"),
                new Item(new Item.Properties().stacksTo(1)));

        // NeoForge constructs the mod while its container is the active one, then loads the client configs.
        ModContainer mod = new ModContainer(MOD_ID);
        ModLoadingContext.get().setActiveContainer(mod);
        Class.forName(MOD_CLASS).getConstructor(ModContainer.class).newInstance(mod);
        ModLoadingContext.get().setActiveContainer(null);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, configDir);
        configFile = configDir.resolve(MOD_ID + "-client.toml");

        // Shulker Box Tooltip starts, and loads the providers when the player joins a world.
        ShulkerBoxTooltip.init();
        ShulkerBoxTooltipClient.init();
        // Only this mod's container is offered here, whereas the game offers every loaded mod. So
        // no other mod's provider can take an item from this mod's provider by having a higher
        // priority.
        PluginManager.loadProviders(List.of(mod));
        container = mod;
        return mod;
    }

    /** Holds the keys named, as "shift+alt" ("" for none), and lets Shulker Box Tooltip read them. */
    public static void holdKeys(String keys) {
        InputConstants.HELD.clear();
        for (String key : keys.split("\\+")) {
            if (!key.isEmpty()) {
                String name = "key.keyboard.left." + (key.equals("ctrl") ? "control" : key);
                InputConstants.Key held = InputConstants.getKey(name);
                if (held == InputConstants.UNKNOWN) {
                    throw new IllegalArgumentException("unknown key: " + key + " (shift, alt or ctrl)");
                }
                InputConstants.HELD.add(held.getValue());
            }
        }
        ShulkerBoxTooltipClient.updatePreviewKeys();
    }

    /** The lines of the stack's tooltip in a container screen: name, the item's lines, Create's, then the hints. */
    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        lines.add(stack.getHoverName());
        // The game's own tooltip gathers more than these two parts, such as the lines of
        // enchantments and other components and the advanced details when they are on, and posts
        // the event to every listener. Here only the name and the item's own lines are gathered.
        // Create's modifier is called directly, and only for items in the create namespace.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        ItemTooltipEvent event = new ItemTooltipEvent(stack, lines);
        if ("create".equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace())) {
            new ItemDescription.Modifier(stack.getItem(), FontHelper.Palette.STANDARD_CREATE).modify(event);
        }
        ShulkerBoxTooltipClient.setLockKeyHintsEnabled(true);
        ShulkerBoxTooltipClient.modifyStackTooltip(stack, lines::addAll);
        ShulkerBoxTooltipClient.setLockKeyHintsEnabled(false);
        return lines;
    }

    /** Shulker Box Tooltip's preview of the stack, drawn at (0, 0), or null when it shows none. */
    public static Preview preview(ItemStack stack) throws ReflectiveOperationException {
        PreviewContext context = PreviewContext.builder(stack).build();
        if (!ShulkerBoxTooltipClient.isPreviewAvailable(context)) {
            return null;
        }
        PreviewProvider provider = ShulkerBoxTooltipApi.getPreviewProviderForStack(stack);
        PreviewClientTooltipComponent component = new PreviewClientTooltipComponent(new PreviewTooltipComponent(provider, context));
        GuiGraphics graphics = new GuiGraphics();
        component.renderImage(new Font(), 0, 0, graphics);
        // The type the renderer was left with is read from Shulker Box Tooltip's own field.
        Field type = BasePreviewRenderer.class.getDeclaredField("previewType");
        type.setAccessible(true);
        return new Preview((PreviewType) type.get(provider.getRenderer()), graphics, component.getHeight());
    }

    /** "minecraft:iron_ingot*32", "iron_ingot" (one), or "-" for an empty slot. */
    public static ItemStack parseStack(String text) {
        if (text.equals("-")) {
            return ItemStack.EMPTY;
        }
        int star = text.lastIndexOf('*');
        String id = star < 0 ? text : text.substring(0, star);
        int count;
        try {
            count = star < 0 ? 1 : Integer.parseInt(text.substring(star + 1));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            throw new IllegalArgumentException("malformed count: " + text);
        }
        Item item;
        try {
            item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id)).orElse(null);
        } catch (IllegalArgumentException e) {
            item = null;
        }
        if (item == null) {
            throw new IllegalArgumentException("unknown item: " + id);
        }
        return new ItemStack(item, count);
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: ./start package <item*count>... [keys=shift+alt+ctrl] [<setting>=<value>]...");
            System.out.println("       ./start toolbox <dye> <item*count or ->... [keys=...] [<setting>=<value>]...");
            System.out.println("       ./start screen [<entry>=<value>]...");
            return;
        }
        Path configDir = Files.createDirectories(Path.of("run", "config"));
        List<String> stacks = new ArrayList<>();
        List<String> settings = new ArrayList<>();
        String keys = "";
        for (String arg : List.of(args).subList(1, args.length)) {
            if (arg.startsWith("keys=")) {
                keys = arg.substring("keys=".length());
            } else {
                (arg.contains("=") ? settings : stacks).add(arg);
            }
        }
        try {
            if (!args[0].equals("screen")) {
                // The player's settings, as written in the config file before the game starts.
                editConfigFile(configDir.resolve(MOD_ID + "-client.toml"), settings);
            }
            boot(configDir);
            holdKeys(keys);
            switch (args[0]) {
                case "package" -> show(PackageItem.containing(stacks.stream().map(Example::parseStack).toList()));
                case "toolbox" -> show(toolbox(stacks));
                case "screen" -> screen(settings);
                default -> throw new IllegalArgumentException("unknown command: " + args[0]);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("error: " + e.getMessage());
            System.exit(2);
        }
    }

    private static void editConfigFile(Path file, List<String> settings) {
        if (settings.isEmpty()) {
            return;
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            config.load();
            for (String setting : settings) {
                String[] parts = setting.split("=", 2);
                Object value = parts[1].equals("true") || parts[1].equals("false") ? Boolean.valueOf(parts[1]) : parts[1];
                config.set("display." + parts[0], value);
            }
            config.save();
        }
    }

    private static ItemStack toolbox(List<String> arguments) {
        if (arguments.isEmpty() || arguments.size() > 33) {
            throw new IllegalArgumentException("a toolbox takes its dye and up to 32 stacks");
        }
        ItemStack toolbox = parseStack("create:" + arguments.get(0) + "_toolbox");
        List<ItemStack> slots = arguments.subList(1, arguments.size()).stream().map(Example::parseStack).toList();
        toolbox.set(AllDataComponents.TOOLBOX_INVENTORY, ItemContainerContents.fromItems(slots));
        return toolbox;
    }

    private static void show(ItemStack stack) throws IOException, ReflectiveOperationException {
        System.out.println("config: " + Files.readAllLines(configFile).stream().filter(line -> line.contains("="))
                .map(String::strip).collect(Collectors.joining(", ")));
        System.out.println("item: " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        System.out.println("tooltip:");
        tooltip(stack).forEach(line -> System.out.println("  " + line.getString()));
        Preview preview = preview(stack);
        if (preview == null) {
            System.out.println("preview: none");
            return;
        }
        System.out.println("preview: " + preview.type() + ", height " + preview.height());
        preview.drawn().blits.forEach(blit -> System.out.printf("  background %s, %dx%d at (%d, %d)%n",
                blit.texture(), blit.width(), blit.height(), blit.x(), blit.y()));
        preview.drawn().items.forEach(cell -> System.out.printf("  cell at (%d, %d): %s x%d%n", cell.x(), cell.y(),
                BuiltInRegistries.ITEM.getKey(cell.stack().getItem()), cell.stack().getCount()));
    }

    /** Opens the screen, sets the entries named by their labels (spaces left out), and saves if any was set. */
    private static void screen(List<String> edits) throws IOException {
        ClothConfigScreen screen = (ClothConfigScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, null);
        List<AbstractConfigListEntry<?>> entries = screen.getCategories().stream().flatMap(c -> c.getEntries().stream()).toList();
        for (String edit : edits) {
            String[] parts = edit.split("=", 2);
            set(entries.stream().filter(e -> e.getFieldName().getString().replace(" ", "").equalsIgnoreCase(parts[0]))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no entry: " + parts[0])), parts[1]);
        }
        System.out.println("screen: " + screen.getTitle().getString());
        screen.getCategories().forEach(category -> {
            System.out.println("  " + category.getCategoryKey().getString());
            category.getEntries().forEach(entry -> System.out.println("    " + describe(entry)));
        });
        if (!edits.isEmpty()) {
            screen.saveAll(false);
            System.out.println("saved " + configFile + ":");
            Files.readAllLines(configFile).forEach(line -> System.out.println("  " + line));
        }
    }

    private static <T> String describe(AbstractConfigListEntry<T> entry) {
        return entry.getFieldName().getString() + ": " + entry.getValueText(entry.getValue()).getString()
                + " (default " + entry.getValueText(entry.getDefaultValue()).getString() + ")";
    }

    @SuppressWarnings("unchecked")
    private static void set(AbstractConfigListEntry<?> entry, String text) {
        Object value = null;
        if (entry.getValue() instanceof Boolean && (text.equals("true") || text.equals("false"))) {
            value = Boolean.valueOf(text);
        } else if (entry.getValue() instanceof Enum<?> current) {
            for (Object constant : current.getDeclaringClass().getEnumConstants()) {
                value = ((Enum<?>) constant).name().equalsIgnoreCase(text) ? constant : value;
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("not a value of " + entry.getFieldName().getString() + ": " + text);
        }
        ((AbstractConfigListEntry<Object>) entry).setValue(value);
    }
}
