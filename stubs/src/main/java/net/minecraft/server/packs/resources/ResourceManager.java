// Stand-in for Minecraft 1.21.1's ResourceManager (its getResource, from ResourceProvider).
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Optional<Resource> getResource(ResourceLocation location);
}
