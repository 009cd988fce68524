// Stand-in for Minecraft's ServerLevel: the one overworld of the console host. Flat land (stone
// below y 63, grass at 63) and, where x < 0, an ocean (stone below 40, water from 40 to 62).
// Blocks set by code are kept as changes over that terrain, saved to and loaded from one file.
package net.minecraft.server.level;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ServerLevel extends Level {
    private static final Holder<Biome> OCEAN = new Holder<>(Set.of(BiomeTags.f_207603_));
    private static final Holder<Biome> PLAINS = new Holder<>(Set.of());

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final WorldBorder border = new WorldBorder();
    private final Map<Long, BlockState> changes = new HashMap<>();
    private long gameTime;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    private static BlockState generated(BlockPos pos) {
        int y = pos.m_123342_();
        Block block;
        if (y < -64 || y >= 320) block = Blocks.f_50016_;
        else if (pos.m_123341_() < 0) block = y < 40 ? Blocks.STONE : y <= 62 ? Blocks.f_49990_ : Blocks.f_50016_;
        else block = y < 63 ? Blocks.STONE : y == 63 ? Blocks.GRASS_BLOCK : Blocks.f_50016_;
        return block.m_49966_();
    }

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState changed = changes.get(pos.m_121878_());
        return changed != null ? changed : generated(pos);
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbours are updated, and the call returns true even when
        // the block is unchanged, where Minecraft returns false.
        if (generated(pos) == state) changes.remove(pos.m_121878_());
        else changes.put(pos.m_121878_(), state);
        return true;
    }

    /** getBlockEntity: the flat world has none. */
    public BlockEntity m_7702_(BlockPos pos) { return null; }

    /** getHeight: one above the highest block that is not air. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and water counts as ground for every type, unlike
        // Minecraft, whose OCEAN_FLOOR heightmap passes over water.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return m_141937_();
    }

    /** getMinBuildHeight */
    public int m_141937_() { return -64; }
    /** getMaxBuildHeight */
    public int m_151558_() { return 320; }

    /** getBiome */
    public Holder<Biome> m_204166_(BlockPos pos) { return pos.m_123341_() < 0 ? OCEAN : PLAINS; }

    /** getSharedSpawnPos */
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }

    /** holderLookup */
    public <T> HolderGetter<T> m_246945_(IForgeRegistry<T> registry) { return registry; }

    /** getWorldBorder */
    public WorldBorder m_6857_() { return border; }

    /** getServer */
    public MinecraftServer m_7654_() { return server; }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    @Override public boolean m_5776_() { return false; }

    @Override public long m_46467_() { return gameTime; }

    /**
     * Not in Minecraft's class: in this stub the game time moves only when this is called, not on
     * each server tick.
     */
    public void tickTime() { gameTime++; }

    public void saveBlocks(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file)))) {
            out.writeLong(gameTime);
            out.writeInt(changes.size());
            for (Map.Entry<Long, BlockState> change : changes.entrySet()) {
                out.writeLong(change.getKey());
                out.writeUTF(change.getValue().toString());
            }
        }
    }

    public void loadBlocks(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
            gameTime = in.readLong();
            for (int i = in.readInt(); i > 0; i--) {
                long pos = in.readLong();
                changes.put(pos, ForgeRegistries.BLOCKS.get(new ResourceLocation(in.readUTF())).orElseThrow().m_49966_());
            }
        }
    }
}
