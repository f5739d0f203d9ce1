// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Block {
    public Block(Properties properties) {
    }

    /** "block.<namespace>.<path>" of the registered id. */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // Unregistered, this throws; Minecraft gives block.minecraft.air.
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }
    }
}
