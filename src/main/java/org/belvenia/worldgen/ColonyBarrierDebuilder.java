/*
 * Removes the colony barriers column by column and puts back the blocks the builder saved. It
 * walks each colony's circle with the same angle step the builder uses. startDestroying sets the
 * running flag, with index and angle at zero, and sends a start message only if the flag was not
 * already set. onServerTick reads and writes that progress on CullingGameManager each tick and
 * handles ten pillars at a time until it has walked the last colony. Only positions that still
 * hold a barrier block are changed, and each restored backup is then deleted from
 * BarrierBackupManager.
 */
package org.belvenia.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.block.ModBlocks;
import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.manager.BarrierBackupManager;
import org.belvenia.manager.CullingGameManager;

@Mod.EventBusSubscriber(modid = "belvenia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ColonyBarrierDebuilder {

    private static final int PILLARS_PER_TICK = 10;

    public static void startDestroying(ServerLevel level) {
        CullingGameManager manager = CullingGameManager.get(level);
        if (!manager.isDestroyingBarriers()) {
            manager.updateDestroyerState(true, 0, 0);
            level.m_7654_().m_6846_().m_240416_(Component.m_237113_("§a[System] Initiating barrier dismantling sequence..."), false);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) return;
        ServerLevel level = event.getServer().m_129783_();
        CullingGameManager manager = CullingGameManager.get(level);
        // With no colonies, the tick returns before it touches the progress, so the running flag
        // stays set.
        if (!manager.isDestroyingBarriers() || ColonyManager.COLONIES.isEmpty()) return;

        int colonyIndex = manager.getDestroyerColonyIndex();
        double currentAngle = manager.getDestroyerAngle();

        if (colonyIndex >= ColonyManager.COLONIES.size()) {
            manager.updateDestroyerState(false, 0, 0);
            event.getServer().m_6846_().m_240416_(Component.m_237113_("§a[System] All barriers have been successfully removed."), false);
            return;
        }
        
        Colony colony = ColonyManager.COLONIES.get(colonyIndex);
        // The step matches the builder's, so the points visited are the columns it filled. Radius
        // 250 gives about 3142 pillars, or roughly 315 ticks at ten per tick.
        double dynamicAngleStep = 0.5 / colony.getRadius();

        for (int i = 0; i < PILLARS_PER_TICK; i++) {
            if (currentAngle >= 2 * Math.PI) {
                colonyIndex++;
                currentAngle = 0;
                manager.updateDestroyerState(true, colonyIndex, currentAngle);
                return;
            }

            double posX = colony.getCenterX() + colony.getRadius() * Math.cos(currentAngle);
            double posZ = colony.getCenterZ() + colony.getRadius() * Math.sin(currentAngle);

            for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                BlockPos pillarPos = BlockPos.m_274561_(posX, y, posZ);
                if (level.m_8055_(pillarPos).m_60713_(ModBlocks.COLONY_BARRIER.get())) {
                    CompoundTag savedOldState = BarrierBackupManager.get(level).getBackup(pillarPos);

                    if (savedOldState != null) {
                        // Look up blocks from the level's registry to read the saved state.
                        HolderGetter<Block> holderGetter = level.m_246945_(Registries.f_256747_);
                        BlockState oldBlockState = NbtUtils.m_247651_(holderGetter, savedOldState);
                        
                        // Restore the block with the default update flags.
                        level.m_7731_(pillarPos, oldBlockState, 3);

                        // The block is placed before this step, so the block entity for the
                        // restored state exists when the saved data is loaded into it.
                        if (savedOldState.m_128441_("BlockEntity")) {
                            BlockEntity blockEntity = level.m_7702_(pillarPos);
                            if (blockEntity != null) {
                                blockEntity.m_142466_(savedOldState.m_128469_("BlockEntity"));
                            }
                        }
                        // Deleting the entry keeps the backup store from holding positions that no
                        // longer contain a barrier.
                        BarrierBackupManager.get(level).removeBackup(pillarPos);
                    } else {
                        // The builder saves no backup where it found air or a barrier block.
                        // Without a backup, a position below y 63 in a biome with the f_207603_
                        // tag gets the f_49990_ block, and any other position gets f_50016_.
                        if (y < 63 && level.m_204166_(pillarPos).m_203656_(BiomeTags.f_207603_)) {
                            level.m_7731_(pillarPos, Blocks.f_49990_.m_49966_(), 3);
                        } else {
                            level.m_7731_(pillarPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }
            currentAngle += dynamicAngleStep;
        }
        manager.updateDestroyerState(true, colonyIndex, currentAngle);
    }
}
