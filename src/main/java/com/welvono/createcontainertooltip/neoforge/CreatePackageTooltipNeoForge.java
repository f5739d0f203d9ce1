/*
 * Entry point that NeoForge constructs with the mod container. It registers the client config
 * spec, exposes the preview plugin to the tooltip API, and on the client registers the config
 * screen.
 */
package com.welvono.createcontainertooltip.neoforge;

import com.welvono.createcontainertooltip.neoforge.config.ClientConfig;
import com.misterpemodder.shulkerboxtooltip.api.neoforge.ShulkerBoxTooltipPlugin;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod("createcontainertooltip")
public final class CreatePackageTooltipNeoForge {
  public CreatePackageTooltipNeoForge(ModContainer container) {
    container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    container.registerExtensionPoint(
        ShulkerBoxTooltipPlugin.class,
        new ShulkerBoxTooltipPlugin(CreatePackageTooltipPlugin::new));

    // Guarded by dist because the config screen code relies on client-only screen classes.
    if (FMLEnvironment.dist == Dist.CLIENT) {
      ClientConfigScreenBootstrap.register();
    }
  }
}
