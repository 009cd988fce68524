// Stand-in for Minecraft's Registries: the block registry key, here the registry itself.
package net.minecraft.core.registries;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Registries {
    /** BLOCK */
    public static final IForgeRegistry<Block> f_256747_ = ForgeRegistries.BLOCKS;
}
