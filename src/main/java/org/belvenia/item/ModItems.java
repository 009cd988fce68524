/*
 * Registers a single block item, "colony_barrier", in a deferred item register for the "belvenia"
 * namespace, built on the block held by ModBlocks.COLONY_BARRIER. register must be handed the mod
 * event bus, or the entry is never added.
 */
package org.belvenia.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.belvenia.block.ModBlocks;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "belvenia");

    public static final RegistryObject<Item> COLONY_BARRIER_ITEM = ITEMS.register("colony_barrier",
            () -> new BlockItem(ModBlocks.COLONY_BARRIER.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
