/*
 * Gives Mod Menu a config screen factory, and ConfigScreen.create gets Mod Menu's screen as its
 * parent.
 */
package com.welvono.createcontainertooltip.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class CreatePackageTooltipModMenu implements ModMenuApi
{
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory()
    {
        return ConfigScreen::create;
    }
}
