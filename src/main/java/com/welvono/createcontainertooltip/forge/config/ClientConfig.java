/*
 * Declares the client config spec, which has four values under one "display" section and is built
 * once in the static initializer. ConfigScreen reads these values with get, writes them with set
 * and saves through SPEC. The defaults set here are repeated in ConfigScreen.
 */
package com.welvono.createcontainertooltip.forge.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.EnumValue<ResourceNameMode> RESOURCE_NAME_MODE;
    public static final ForgeConfigSpec.EnumValue<PreviewMode> PREVIEW_MODE;
    public static final ForgeConfigSpec.BooleanValue HIDE_SBT_HINTS;
    public static final ForgeConfigSpec.BooleanValue HIDE_CREATE_HINTS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop must stay paired so that every key between them sits under display, for
        // example display.previewMode.
        builder.push("display");
        RESOURCE_NAME_MODE = builder
                .comment("Controls Create's resource names shown below Package tooltips.")
                .defineEnum("resourceNameMode", ResourceNameMode.HIDE_WHEN_PREVIEW);

        PREVIEW_MODE = builder
                .comment("Selects the default Package/Toolbox preview mode and its key transitions.")
                .defineEnum("previewMode", PreviewMode.BASE);

        HIDE_SBT_HINTS = builder
                .comment("Hides Shulker Box Tooltip key hints for Package and Toolbox previews. This does not disable the keys.")
                .define("hideSbtHints", false);

        HIDE_CREATE_HINTS = builder
                .comment("Hides Create's own Toolbox item description and key hints. Other Create items are not affected.")
                .define("hideCreateHints", false);
        builder.pop();
        // SPEC is built only after pop, once all four values are defined.
        SPEC = builder.build();
    }

    private ClientConfig() {
    }

    /**
     * The constant names are the values the spec stores and, lower-cased, the translation key
     * suffixes in ConfigScreen, so renaming one affects both.
     */
    public enum ResourceNameMode {
        NEVER,
        HIDE_WHEN_PREVIEW,
        ALWAYS
    }

    public enum PreviewMode {
        BASE,
        COMPACT,
        FULL
    }
}
