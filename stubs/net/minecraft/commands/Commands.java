// Stand-in for the game's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.builder.*;
import java.util.function.Function;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * The game takes an ArgumentType and returns a RequiredArgumentBuilder.
     */
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, ?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
