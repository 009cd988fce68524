/*
 * Wires the mod up at construction. The block and item registers join the mod event bus, the
 * culling config is registered as a common config, and the network messages are registered.
 */
package org.belvenia;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.belvenia.block.ModBlocks;
import org.belvenia.config.CullingConfig;
import org.belvenia.item.ModItems;
import org.belvenia.network.ModMessages;

/**
 * The mod's entry point, constructed by Forge; the other classes subscribe through their own
 * annotations.
 */
@Mod("belvenia")
public class Belvenia {
    public Belvenia() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        // COMMON configs are loaded on both the client and a dedicated server, so both sides read
        // values from CullingConfig.SPEC.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CullingConfig.SPEC);
        ModMessages.register();
    }
}
