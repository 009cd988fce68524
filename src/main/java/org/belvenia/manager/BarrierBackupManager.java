/*
 * Keeps a tag of block data for each block position as level saved data, keyed by the long that
 * m_121878_ returns for the position. addBackup and removeBackup call m_77762_ after each change,
 * while getBackup only reads. m_7176_ writes the map as a "Blocks" list of Pos/BlockData pairs,
 * and load rebuilds the map from that same list. get looks up the one instance named
 * "culling_barrier_backups" in the storage reached through the passed level's
 * m_7654_().m_129783_() chain.
 */
package org.belvenia.manager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class BarrierBackupManager extends SavedData {

    private final Map<Long, CompoundTag> backedUpBlocks = new HashMap<>();

    public BarrierBackupManager() {}

    public void addBackup(BlockPos pos, CompoundTag blockData) {
        // A second backup at the same position replaces the first; the tag is kept as given and is
        // not copied here.
        this.backedUpBlocks.put(pos.m_121878_(), blockData);
        this.m_77762_();
    }

    public CompoundTag getBackup(BlockPos pos) {
        // Returns null when no backup is held for the position.
        return this.backedUpBlocks.get(pos.m_121878_());
    }

    public void removeBackup(BlockPos pos) {
        this.backedUpBlocks.remove(pos.m_121878_());
        this.m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        ListTag blocksList = new ListTag();
        for (Map.Entry<Long, CompoundTag> entry : this.backedUpBlocks.entrySet()) {
            CompoundTag blockTag = new CompoundTag();
            blockTag.m_128356_("Pos", entry.getKey());
            blockTag.m_128365_("BlockData", entry.getValue());
            blocksList.add(blockTag);
        }
        compoundTag.m_128365_("Blocks", blocksList);
        return compoundTag;
    }

    public static BarrierBackupManager load(CompoundTag compoundTag) {
        BarrierBackupManager data = new BarrierBackupManager();
        ListTag blocksList = compoundTag.m_128437_("Blocks", 10);
        for (int i = 0; i < blocksList.size(); i++) {
            // Each element supplies the Pos long that becomes the map key and its BlockData tag,
            // mirroring what m_7176_ writes.
            CompoundTag blockTag = blocksList.m_128728_(i);
            data.backedUpBlocks.put(blockTag.m_128454_("Pos"), blockTag.m_128469_("BlockData"));
        }
        return data;
    }

    public static BarrierBackupManager get(ServerLevel level) {
        // Passes load and the no-argument constructor to m_164861_ under the saved-data name.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                BarrierBackupManager::load,
                BarrierBackupManager::new,
                "culling_barrier_backups"
        );
    }
}
