/*
 * Lets a player outside every colony interact with this block to be sent to a random spawn cell of
 * the nearest colony and placed 50 blocks above the ground there. The collision shape and the
 * handler for entities inside the block both depend on isRule12Active. On a ServerLevel that check
 * asks CullingGameManager, and anywhere else it reads the ClientGameData rule set. Entities for
 * which JujutsuCompat.isHeavenlyRestricted returns true are turned away by the interaction and get
 * Shapes.m_83040_() from the collision query.
 */
package org.belvenia.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.belvenia.client.ClientGameData;
import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.CullingRuleManager;
import org.belvenia.utils.JujutsuCompat;

public class ColonyBarrierBlock extends Block {

    public ColonyBarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Work happens only when m_5776_() is false, and that branch casts the level to
        // ServerLevel for the teleport; every path returns SUCCESS.
        if (!level.m_5776_()) {
            // 1. Heavenly Restriction Check
            if (JujutsuCompat.isHeavenlyRestricted(player)) {
                player.m_213846_(Component.m_237113_("§8[System] The barrier considers you as an inanimate object."));
                return InteractionResult.SUCCESS; // Consume interaction but do nothing
            }

            // 2. Check if player is already in a colony
            Colony playerColony = ColonyManager.getColonyAt(player.m_20185_(), player.m_20189_());

            // Colony membership is looked up from the player's X and Z only, so height has no
            // effect.
            if (playerColony == null) {
                // 3. Find nearest colony to teleport to
                Colony closestColony = null;
                // The nearest colony is chosen by squared X/Z distance, which orders the same as
                // true distance without a square root, and the strict < keeps the first of tied
                // colonies. Example: a player at (0, 0) with centres at (30, 40) and (60, 0) gives
                // 2500 against 3600, so the first colony wins.
                double minDistanceSq = Double.MAX_VALUE;

                for (Colony colony : ColonyManager.getColonies()) {
                    double dx = player.m_20185_() - colony.getCenterX();
                    double dz = player.m_20189_() - colony.getCenterZ();
                    double distanceSq = dx * dx + dz * dz;
                    if (distanceSq < minDistanceSq) {
                        minDistanceSq = distanceSq;
                        closestColony = colony;
                    }
                }

                // An empty colony list leaves closestColony null, so nothing happens but SUCCESS
                // is still returned.
                if (closestColony != null) {
                    teleportPlayerToColony(player, closestColony, (ServerLevel) level);
                }
            } else {
                player.m_213846_(Component.m_237113_("§c[Kogane] You are already inside a colony."));
            }
        }
        return InteractionResult.SUCCESS;
    }

    private void teleportPlayerToColony(Player player, Colony colony, ServerLevel level) {
        Random random = new Random();
        double[][] predefinedSpawns = colony.getSpawnPoints();

        // Randomly select one of the 9 spawn cells (0-8)
        int spawnIndex = random.nextInt(9);
        // getSpawnPoints() must hold at least nine rows of at least two values, X then Z, or this
        // lookup throws ArrayIndexOutOfBoundsException. The (int) casts in the height query
        // truncate toward zero, so an X of -3.7 samples column -3.
        double spawnX = predefinedSpawns[spawnIndex][0];
        double spawnZ = predefinedSpawns[spawnIndex][1];

        // 1. Find Ground Y
        int highestY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) spawnX, (int) spawnZ);

        // If heightmap is too low, use a default height
        if (highestY <= level.m_141937_() + 10) {
            // Any surface at or below m_141937_() + 10 is replaced by 100, so the player then
            // starts at Y 150 whatever the terrain is; a surface of 64 gives Y 114.
            highestY = 100; // Fallback
        }

        // 2. Spawn 50 blocks above the ground
        player.m_6021_(spawnX, highestY + 50.0, spawnZ);
    }

    /**
     * RULE_12 is checked first, so while it holds every context gets Shapes.m_83040_(). Otherwise
     * only entity contexts whose entity passes isHeavenlyRestricted get it, and all other
     * contexts, including non-entity ones, get Shapes.m_83144_().
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // 1. Let everything pass while RULE 12 is active
        if (isRule12Active(level)) {
            return Shapes.m_83040_();
        }

        // 2. Otherwise, allow entities with Heavenly Restriction to pass
        if (context instanceof EntityCollisionContext entityContext) {
            Entity entity = entityContext.m_193113_();
            if (JujutsuCompat.isHeavenlyRestricted(entity)) {
                return Shapes.m_83040_();
            }
        }

        return Shapes.m_83144_();
    }

    /**
     * Acts only while RULE_12 holds and only on living entities. It calls m_183634_() and then
     * rewrites just the vertical part of the motion, keeping both horizontal components.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (isRule12Active(level) && entity instanceof LivingEntity livingEntity) {
            livingEntity.m_183634_();

            Vec3 motion = livingEntity.m_20184_();

            // When m_6047_() is true the vertical speed is forced to -0.15 even if the entity was
            // rising.
            if (livingEntity.m_6047_()) {
                // Sneaking: sink slowly
                livingEntity.m_20334_(motion.f_82479_, -0.15, motion.f_82481_);
            } else {
                // Only downward motion is zeroed and flagged with m_6853_(true); upward motion is
                // left unchanged.
                if (motion.f_82480_ < 0) {
                    livingEntity.m_20334_(motion.f_82479_, 0.0, motion.f_82481_); // Stop falling
                    livingEntity.m_6853_(true); // Fake being on ground to "Walk"
                }
            }
        }
    }

    /**
     * Any BlockGetter that is not a ServerLevel falls back to ClientGameData.ACTIVE_RULES, which
     * must hold the exact string "RULE_12" for the rule to count.
     */
    private boolean isRule12Active(BlockGetter level) {
        if (level instanceof ServerLevel serverLevel) {
            return CullingGameManager.get(serverLevel).getRuleManager()
                    .isRuleActive(CullingRuleManager.GameRule.RULE_12);
        }
        return ClientGameData.ACTIVE_RULES.contains("RULE_12");
    }
}
