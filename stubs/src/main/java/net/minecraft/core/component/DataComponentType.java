// Stand-in for Minecraft 1.21.1's DataComponentType: a key for a value kept on an ItemStack.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
