/*
 * Builds the client-side config spec once, in the static initializer, and exposes each option as a
 * typed handle that the mixins read with get() each time a tooltip is built. SPEC is built only
 * after every define call, so all four values belong to it.
 */
package com.welvono.createcontainertooltip.neoforge.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.EnumValue<ResourceNameMode> RESOURCE_NAME_MODE;
    public static final ModConfigSpec.EnumValue<PreviewMode> PREVIEW_MODE;
    public static final ModConfigSpec.BooleanValue HIDE_SBT_HINTS;
    public static final ModConfigSpec.BooleanValue HIDE_CREATE_HINTS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // push and pop bracket the four options so they are written under the "display" section;
        // pop has to come before build.
        builder.push("display");
        RESOURCE_NAME_MODE = builder
                .comment("Controls Create's resource names shown below Package tooltips.")
                .defineEnum("resourceNameMode", ResourceNameMode.HIDE_WHEN_PREVIEW);
        PREVIEW_MODE = builder
                .comment("Selects the default Package/Toolbox preview mode and its key transitions.")
                .defineEnum("previewMode", PreviewMode.BASE);
        HIDE_SBT_HINTS = builder
                .comment("Hides Shulker Box Tooltip key hints for Package and Toolbox previews.")
                .define("hideSbtHints", false);
        HIDE_CREATE_HINTS = builder
                .comment("Hides Create's own Toolbox item description and key hints.")
                .define("hideCreateHints", false);
        builder.pop();
        // Built last, because the spec only holds values defined before this call.
        SPEC = builder.build();
    }

    private ClientConfig() {
    }

    /**
     * ALWAYS keeps the per-item name lines of a Package tooltip. NEVER strips them.
     * HIDE_WHEN_PREVIEW strips them only when a preview provider exists and a preview is available
     * (see PackageItemMixin).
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
