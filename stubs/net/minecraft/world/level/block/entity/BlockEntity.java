// Stand-in for Minecraft's BlockEntity; the flat test world has none.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntity {
    /** saveWithFullMetadata */
    public abstract CompoundTag m_187480_();
    /** load */
    public abstract void m_142466_(CompoundTag tag);
}
