// Stand-in for Shulker Box Tooltip 5.1's NeoForge plugin extension point.
package com.misterpemodder.shulkerboxtooltip.api.neoforge;

import com.misterpemodder.shulkerboxtooltip.api.ShulkerBoxTooltipApi;

import java.util.function.Supplier;

import net.neoforged.fml.IExtensionPoint;

public record ShulkerBoxTooltipPlugin(Supplier<ShulkerBoxTooltipApi> apiImplSupplier) implements IExtensionPoint {
}
