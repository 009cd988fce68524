// Stand-in for Minecraft's BlockState: blocks here have a single state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One state per block; isAir misses cave air, unlike the game.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /** getBlock */
    public Block m_60734_() { return block; }
    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /** is(block) */
    public boolean m_60713_(Block other) { return block == other; }

    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(block)); }
}
