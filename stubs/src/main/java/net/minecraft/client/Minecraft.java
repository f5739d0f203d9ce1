// Stand-in for Minecraft 1.21.1's client: its texture manager, and a resource manager that reads
// assets/<namespace>/<path> from the class path, where the game reads its resource packs.
package net.minecraft.client;

import java.util.Optional;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureManager textureManager = new TextureManager();
    private final ResourceManager resourceManager = id -> Optional
            .ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()))
            .map(Resource::new);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }
}
