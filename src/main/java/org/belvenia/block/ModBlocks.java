/*
 * Registers the mod's blocks under the "belvenia" namespace through a Forge DeferredRegister.
 * COLONY_BARRIER is built lazily by its supplier, and nothing reaches the game registry until
 * register attaches BLOCKS to an event bus.
 */
package org.belvenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "belvenia");

    public static final RegistryObject<Block> COLONY_BARRIER = BLOCKS.register("colony_barrier",
            () -> new ColonyBarrierBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(-1.0f, 3600000.0f) // Unbreakable but Blast Resistant
                    .m_222994_()
                    .m_60955_()
                    .m_60988_()
            )
    );

    /**
     * Call this once during mod setup, before the registry events fire, or COLONY_BARRIER never
     * resolves.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
