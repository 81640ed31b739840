// Stand-in for the game's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class EntityArgument {
    public static Function<String, String> m_91466_() {
        return Function.identity();
    }

    public static Player m_91474_(CommandContext<?> ctx, String name) {
        // Exact names only here; the game's entity argument also takes selectors.
        Player player = MinecraftServer.PLAYERS.get(ctx.arguments().get(name));
        if (player == null) throw new IllegalArgumentException("No player was found");
        return player;
    }
}
