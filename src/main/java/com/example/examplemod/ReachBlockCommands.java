/*
 * Builds the /reachblock command tree when Forge fires RegisterCommandsEvent, which this class
 * receives through its class-level subscriber annotation keyed to ReachBlock.MODID. Each branch
 * resolves a Player, either the source entity or the player argument, and hands it to one of three
 * helpers. showReachDistance reads through getCurrentReach, while setReachDistance and
 * resetReachDistance write through m_22100_ on the player's ForgeMod.BLOCK_REACH attribute
 * instance and message both the source and the target. The helpers return 1 or 0, and that number
 * becomes the command's result.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ReachBlock.MODID)
public class ReachBlockCommands {

    /**
     * This is the value that resetReachDistance writes and echoes, shown in its messages as
     * "4.50".
     */
    private static final double DEFAULT_REACH = 4.5D;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The tree only reaches the dispatcher at the final register call, so every then and
        // executes on rootCommand has to be attached before that line.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // --- Root Command: /reachblock ---

        LiteralArgumentBuilder<CommandSourceStack> rootCommand = Commands.m_82127_("reachblock");

        // --- Commands targeting the command runner ---

        // Set Self: /reachblock <distance>
        rootCommand.then(Commands.m_82129_("distance", DoubleArgumentType.doubleArg(0.0, 64.0)).requires(source -> source.m_6761_(2))
                .executes(ctx -> {
                    Entity entity = ctx.getSource().m_81373_();
                    // If the source entity is null or not a Player, instanceof is false, so the
                    // else branch sends not_player and returns 0 to mark the command as failed.
                    if (entity instanceof Player player) {
                        // Brigadier rejects values outside the inclusive range 0.0 to 64.0 while
                        // parsing, so any distance read here lies in that range.
                        double distance = DoubleArgumentType.getDouble(ctx, "distance");
                        return setReachDistance(ctx, player, distance);
                    } else {
                        ctx.getSource().m_81352_(Component.m_237115_("command.reachblock.error.not_player"));
                        return 0;
                    }
                })
        );
        // Reset Self: /reachblock reset
        rootCommand.then(Commands.m_82127_("reset").requires(s -> s.m_6761_(2))
                .executes(ctx -> {
                    Entity entity = ctx.getSource().m_81373_();

                    // This uses the same player check as the set branch and differs only in the
                    // helper it calls.
                    if (entity instanceof Player player) {
                        return resetReachDistance(ctx, player);
                    } else {
                        ctx.getSource().m_81352_(Component.m_237115_("command.reachblock.error.not_player"));
                        return 0;
                    }
                })
        );
        // Query Self: /reachblock
        rootCommand.executes(ctx -> {
            Entity entity = ctx.getSource().m_81373_();

            // The root node has no requires call, so this bare form is not filtered by m_6761_(2)
            // the way every child branch is.
            if (entity instanceof Player player) {
                return showReachDistance(ctx, player);
            } else {
                ctx.getSource().m_81352_(Component.m_237115_("command.reachblock.error.not_player"));
                return 0;
            }
        });

        // --- Commands targeting a player ---

        // Query Target: /reachblock <player>
        rootCommand.then(Commands.m_82129_("player", EntityArgument.m_91466_()).requires(source -> source.m_6761_(2))
                .executes(ctx -> {
                    // All three player branches use the name "player", and Brigadier merges
                    // same-named children into one node, so this executes, the distance child and
                    // the reset child all hang off a single player argument.
                    Player player = EntityArgument.m_91474_(ctx, "player");
                    return showReachDistance(ctx, player);
                })
        );

        // Set Target: /reachblock <player> <distance>
        rootCommand.then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .requires(source -> source.m_6761_(2)) // 要求 OP 权限
                .then(Commands.m_82129_("distance", DoubleArgumentType.doubleArg(0.0, 64.0))
                        .executes(ctx -> {
                            Player player = EntityArgument.m_91474_(ctx, "player");
                            // These are the same 0.0 to 64.0 bounds as the self form, enforced
                            // during parsing.
                            double newReach = DoubleArgumentType.getDouble(ctx, "distance");
                            return setReachDistance(ctx, player, newReach);
                        })
                )
        );
        // Reset Target: /reachblock <player> reset
        rootCommand.then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .requires(source -> source.m_6761_(2)) // 要求 OP 权限
                .then(Commands.m_82127_("reset")
                        .executes(ctx -> {
                            // This handles "<player> reset", where the literal sits under the
                            // merged player node.
                            Player player = EntityArgument.m_91474_(ctx, "player");
                            return resetReachDistance(ctx, player);
                        })
                )
        );

        // --- Register ---

        dispatcher.register(rootCommand);
    }

    /**
     * Returns 1 on every path, with no attribute check. The value is formatted to two decimals
     * using the JVM default locale, so 5.0 shows as "5.00".
     */
    private static int showReachDistance(CommandContext<CommandSourceStack> ctx, Player player) {
        double currentReach = getCurrentReach(player);

        // The boolean passed here is false, whereas set and reset pass true for their source
        // message.
        ctx.getSource().m_288197_(() -> Component.m_237110_(
                        "command.reachblock.show",
                        player.m_7755_().getString(),
                        String.format("%.2f", currentReach)
                ), false);

        return 1;
    }

    /**
     * When the player has no BLOCK_REACH attribute instance, this sends no_attribute, changes
     * nothing, notifies nobody and returns 0. Otherwise it writes, messages the source and then
     * the target, and returns 1.
     */
    private static int setReachDistance(CommandContext<CommandSourceStack> ctx, Player player, double distance) {
        AttributeInstance reachAttr = player.m_21051_(ForgeMod.BLOCK_REACH.get());
        if (reachAttr == null) {
            ctx.getSource().m_81352_(Component.m_237115_("command.reachblock.error.no_attribute"));
            return 0; // Failure
        }

        // The distance is stored unrounded and rounded only in the text, so 3.14159 is written
        // as-is but reported as "3.14".
        reachAttr.m_22100_(distance);

        // Inform admin (the command runner, broadcast)
        ctx.getSource().m_288197_(() -> Component.m_237110_(
                        "command.reachblock.set.success_broadcast",
                        player.m_7755_().getString(),
                        String.format("%.2f", distance)
                ), true);

        // Inform target player
        player.m_213846_(Component.m_237110_(
                "command.reachblock.set.notify_target",
                String.format("%.2f", distance)
        ));

        return 1; // Success
    }

    /**
     * This mirrors setReachDistance step for step, with DEFAULT_REACH in place of the argument and
     * the reset message keys in place of the set keys.
     */
    private static int resetReachDistance(CommandContext<CommandSourceStack> ctx, Player player) {
        AttributeInstance reachAttr = player.m_21051_(ForgeMod.BLOCK_REACH.get());
        if (reachAttr == null) {
            ctx.getSource().m_81352_(Component.m_237115_("command.reachblock.error.no_attribute"));
            return 0; // Failure
        }

        // This has the same effect on the attribute as setting 4.5 through the set branch.
        reachAttr.m_22100_(DEFAULT_REACH);

        // Inform admin (the command runner, broadcast)
        ctx.getSource().m_288197_(() -> Component.m_237110_(
                        "command.reachblock.reset.success_broadcast",
                        player.m_7755_().getString(),
                        String.format("%.2f", DEFAULT_REACH)
                ), true);

        // Inform target player
        player.m_213846_(Component.m_237110_(
                "command.reachblock.reset.notify_target",
                String.format("%.2f", DEFAULT_REACH)
        ));

        return 1; // Success
    }

    /**
     * Helper function to get the player's current Reach distance.
     */
    private static double getCurrentReach(Player player) {
        // This queries the player through m_21133_, not through the AttributeInstance that set and
        // reset write to, and it lacks their null check.
        return player.m_21133_(ForgeMod.BLOCK_REACH.get());
    }
}
