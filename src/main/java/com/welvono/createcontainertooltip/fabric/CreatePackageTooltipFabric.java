/*
 * Entry point that loads ClientConfig from disk during common initialisation, so its fields hold
 * the saved values before any tooltip or config screen reads them; client initialisation does
 * nothing.
 */
package com.welvono.createcontainertooltip.fabric;

import com.welvono.createcontainertooltip.fabric.config.ClientConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class CreatePackageTooltipFabric implements ModInitializer, ClientModInitializer
{
    @Override
    public void onInitialize()
    {
        ClientConfig.load();
    }

    @Override
    public void onInitializeClient()
    {
    }
}
