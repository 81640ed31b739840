// Stand-in for the Forge server: loads the mods and runs the lines typed on stdin.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Unlike the game's MinecraftServer, this class has static start and run methods that load mods
 * found on the classpath and parse typed lines.
 */
public class MinecraftServer {
    public static final Map<String, Player> PLAYERS = new HashMap<>();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        start();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(MinecraftServer::run);
    }

    public static void start() throws Exception {
        Path root = Path.of(MinecraftServer.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            var type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                var lang = new InputStreamReader(type.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json"));
                Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
                var context = new FMLJavaModLoadingContext(new IEventBus());
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                context.getModEventBus().post(new FMLCommonSetupEvent());
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /** "/cmd" runs as the console, "Name: /cmd" as player Name, "Name*: /cmd" as an operator. */
    public static int run(String line) {
        String[] parts = line.split(": */", 2);
        var player = parts.length < 2 ? null : PLAYERS.computeIfAbsent(parts[0].replace("*", ""), Player::new);
        // Level 4 goes to the console and to starred names; the game reads levels from its ops
        // list.
        var source = new CommandSourceStack(player, player == null || parts[0].endsWith("*") ? 4 : 0);
        try {
            return DISPATCHER.execute(line.substring(line.indexOf('/') + 1), source);
        } catch (IllegalArgumentException e) {
            source.m_81352_(Component.m_237110_("%s", e.getMessage()));
            return 0;
        }
    }
}
