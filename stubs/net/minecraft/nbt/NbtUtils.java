// Stand-in for Minecraft's NbtUtils: block states to and from a compound holding the block's id.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
    /** writeBlockState */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        // Only the name; Minecraft also writes state properties.
        tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
        return tag;
    }

    /** readBlockState: an unknown block reads as air. */
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        return blocks.get(new ResourceLocation(tag.m_128461_("Name"))).map(Block::m_49966_).orElse(Blocks.f_50016_.m_49966_());
    }
}
