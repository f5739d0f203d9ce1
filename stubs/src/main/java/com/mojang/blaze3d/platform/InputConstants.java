// Stand-in for Minecraft 1.21.1's InputConstants and the keyboard (GLFW) behind it: HELD is the set of key
// codes that are down, which the host sets.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final Key UNKNOWN = new Key("key.keyboard.unknown", -1);
    public static final Set<Integer> HELD = new HashSet<>();

    private static final Map<String, Integer> KEY_CODES = Map.of(
            "key.keyboard.left.shift", 340, "key.keyboard.left.control", 341, "key.keyboard.left.alt", 342);

    public static Key getKey(String name) {
        Integer value = KEY_CODES.get(name);
        return value == null ? UNKNOWN : new Key(name, value);
    }

    public static boolean isKeyDown(long window, int key) {
        return HELD.contains(key);
    }

    public static final class Key {
        private final String name;
        private final int value;

        private Key(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The modifier keys have no printable character, so their name is translated. */
        public Component getDisplayName() {
            return Component.translatable(name);
        }
    }
}
