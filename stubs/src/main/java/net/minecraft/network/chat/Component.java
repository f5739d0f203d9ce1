// Stand-in for Minecraft 1.21.1's Component: literal and translatable text with siblings.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown, translated through the loaded language. */
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
