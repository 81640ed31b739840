/*
 * Forge constructs this mod entry class with a loading context. The constructor adds commonSetup
 * as a listener on the mod event bus, registers the instance on the game event bus, and logs once.
 * commonSetup itself only logs, so the mod's behaviour comes from the separate command subscriber.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ReachBlock.MODID)
public class ReachBlock {

    public static final String MODID = "reach_block";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ReachBlock(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // 注册模组生命周期事件
        modEventBus.addListener(this::commonSetup);

        // 将当前类注册到游戏事件总线
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("{} mod loaded!", MODID);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // 公共初始化逻辑
        LOGGER.info("Common setup complete for {}.", MODID);
    }
}
