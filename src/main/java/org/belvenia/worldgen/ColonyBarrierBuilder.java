/*
 * Raises a wall of barrier blocks around each colony, a few columns per server tick, and saves
 * each solid block it replaces so the wall can be undone later. startBuilding only sets the
 * running flag, with colony index and angle at zero. onServerTick then reads that progress from
 * CullingGameManager, fills full-height columns along the colony's circle and writes the new angle
 * back, so each tick resumes where the last one stopped. When the index passes the last colony,
 * the flag is cleared and a message goes to the whole server.
 */
package org.belvenia.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.level.block.Block;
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
public class ColonyBarrierBuilder {

    private static final int PILLARS_PER_TICK = 3;

    public static void startBuilding(ServerLevel level) {
        CullingGameManager manager = CullingGameManager.get(level);
        // Calling this again while a build is running keeps the current progress instead of
        // restarting from the first colony.
        if (!manager.isBuildingBarriers()) {
            manager.updateBuilderState(true, 0, 0);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) return;
        ServerLevel level = event.getServer().m_129783_();
        CullingGameManager manager = CullingGameManager.get(level);
        if (!manager.isBuildingBarriers()) return;

        int colonyIndex = manager.getBuilderColonyIndex();
        double currentAngle = manager.getBuilderAngle();

        if (colonyIndex >= ColonyManager.COLONIES.size()) {
            manager.updateBuilderState(false, 0, 0);
            event.getServer().m_6846_().m_240416_(Component.m_237113_("§4[Kogane] All barriers have been erected. Let the games begin!"), false);
            return;
        }

        Colony colony = ColonyManager.COLONIES.get(colonyIndex);
        BlockState barrierBlock = ModBlocks.COLONY_BARRIER.get().m_49966_();
        // This step keeps neighbouring pillars half a block apart along the circle, so the wall
        // has no gaps. For radius 250 the step is 0.002 radians, which gives about 3142 pillars
        // per colony, or about 1048 ticks at three pillars per tick.
        double dynamicAngleStep = 0.5 / colony.getRadius();

        for (int i = 0; i < PILLARS_PER_TICK; i++) {
            // Finishing a colony ends this tick early, and the next colony starts from angle zero
            // on the following tick.
            if (currentAngle >= 2 * Math.PI) {
                event.getServer().m_6846_().m_240416_(Component.m_237113_("§c[Kogane] The barrier for " + colony.getName() + " is now fully formed!"), false);
                colonyIndex++;
                currentAngle = 0;
                manager.updateBuilderState(true, colonyIndex, currentAngle);
                return;
            }
            double posX = colony.getCenterX() + colony.getRadius() * Math.cos(currentAngle);
            double posZ = colony.getCenterZ() + colony.getRadius() * Math.sin(currentAngle);

            for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                BlockPos pillarPos = BlockPos.m_274561_(posX, y, posZ);
                BlockState oldState = level.m_8055_(pillarPos);
                
                // Air needs no backup. Barrier blocks are skipped because half-block steps often
                // land on a column that was just filled, and saving it again would replace the
                // original block's backup with the barrier itself.
                if (!oldState.m_60795_() && !oldState.m_60713_(ModBlocks.COLONY_BARRIER.get())) {
                    CompoundTag oldStateNbt = NbtUtils.m_129202_(oldState);
                    BlockEntity blockEntity = level.m_7702_(pillarPos);
                    if (blockEntity != null) {
                        oldStateNbt.m_128365_("BlockEntity", blockEntity.m_187480_());
                        // Once saved, the contents are emptied so that replacing the block does not
                        // also drop them.
                        Clearable.m_18908_(blockEntity);
                    }
                    BarrierBackupManager.get(level).addBackup(pillarPos, oldStateNbt);
                }

                // Flag 2 sends the change to clients without neighbour updates.
                level.m_7731_(pillarPos, barrierBlock, 2);
            }
            currentAngle += dynamicAngleStep;
        }
        manager.updateBuilderState(true, colonyIndex, currentAngle);
    }
}
