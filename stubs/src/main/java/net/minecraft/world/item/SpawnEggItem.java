// Stand-in for Minecraft 1.21.1's SpawnEggItem (the entity type it spawns is left out).
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) {
        super(properties);
    }
}
