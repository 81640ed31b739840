// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.util.*;

/**
 * The game's Component is an interface, not a record.
 */
public record Component(String key, Object... args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
