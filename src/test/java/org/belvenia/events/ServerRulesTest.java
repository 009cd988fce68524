/*
 * Calls the mod's event handlers, barrier block methods and guess command directly against a fresh
 * two-player server. It then checks the resulting points, persistent data, motion and command
 * results. Each test starts from a new world built by TwoPlayerWorld.
 */
package org.belvenia.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.belvenia.block.ColonyBarrierBlock;
import org.belvenia.commands.GuessCommand;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.CullingRuleManager;
import org.belvenia.TwoPlayerWorld;
import org.junit.jupiter.api.Test;

/** The rules under the server's commands and events, through the mod's handlers on a stand-in server. */
class ServerRulesTest extends TwoPlayerWorld {

    /**
     * Reads points through profile, which creates a profile on first use.
     */
    private int points(ServerPlayer player) { return profile(player.m_20148_()).getPoints(); }

    @Test
    void killsScoreOnlyDuringAGameAndFlaggedVictimsScoreFive() {
        // No game is active yet, so this kill scores nothing.
        CullingGameEvents.onEntityDeath(new LivingDeathEvent(bob, new DamageSource("player", alice)));
        assertEquals(0, points(alice));
        CullingGameManager.get(level).setGameActive(true);
        CullingGameEvents.onEntityDeath(new LivingDeathEvent(bob, new DamageSource("player", alice)));
        assertEquals(1, points(alice));
        // With the CursedSpirit flag set, the victim is worth 5, taking Alice from 1 to 6.
        bob.getPersistentData().m_128405_("CursedSpirit", 1);
        CullingGameEvents.onEntityDeath(new LivingDeathEvent(bob, new DamageSource("player", alice)));
        assertEquals(6, points(alice));
        // A death with no attacking entity scores for nobody.
        CullingGameEvents.onEntityDeath(new LivingDeathEvent(bob, new DamageSource("generic", null)));
        assertEquals(6, points(alice));
    }

    @Test
    void kenjakuTimerCountsDownThenSetsTheSkillOnce() {
        // With the timer at 1, the first tick counts down to 0 and leaves skill unset. The next
        // tick sets skill to 1817 and removes the timer, so it fires once.
        alice.getPersistentData().m_128405_("KenjakuSkillTimer", 1);
        KenjakuSkillHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, alice));
        assertEquals(0, alice.getPersistentData().m_128451_("KenjakuSkillTimer"));
        assertEquals(0.0, alice.getPersistentData().m_128459_("skill"));
        KenjakuSkillHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, alice));
        assertEquals(1817.0, alice.getPersistentData().m_128459_("skill"));
        assertFalse(alice.getPersistentData().m_128441_("KenjakuSkillTimer"));
    }

    @Test
    void barrierLetsTheHeavenlyRestrictedThroughAndUnderRuleTwelveHoldsOrSinks() {
        ColonyBarrierBlock barrier = new ColonyBarrierBlock(BlockBehaviour.Properties.m_284310_());
        BlockPos pos = new BlockPos(5, 70, 5);
        // Alice gets a solid collision shape.
        assertFalse(barrier.m_5939_(null, level, pos, CollisionContext.of(alice)).isEmpty());
        // A maximum curse power of 0 makes Bob's shape empty, so he passes through.
        bob.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow().PlayerCursePowerMAX = 0;
        assertTrue(barrier.m_5939_(null, level, pos, CollisionContext.of(bob)).isEmpty());
        // Using the block here leaves Bob where he was, at x 500.
        bob.m_6021_(500, 80, 500);
        barrier.m_6227_(null, level, pos, bob, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        assertEquals(500, bob.m_20185_());

        // Without Rule 12, touching the barrier leaves the downward speed of −0.5 unchanged.
        alice.m_20334_(0.1, -0.5, 0);
        barrier.m_7892_(null, level, pos, alice);
        assertEquals(-0.5, alice.m_20184_().f_82480_);
        CullingGameManager.get(level).getRuleManager().activateRule(CullingRuleManager.GameRule.RULE_12);
        // Under Rule 12 the barrier is passable for Alice. Inside it she is held up: vertical
        // speed 0, horizontal speed kept, and on the ground.
        assertTrue(barrier.m_5939_(null, level, pos, CollisionContext.of(alice)).isEmpty());
        barrier.m_7892_(null, level, pos, alice);
        assertEquals(0.0, alice.m_20184_().f_82480_);
        assertEquals(0.1, alice.m_20184_().f_82479_);
        assertTrue(alice.onGround());
        // Crouching sinks her at −0.15 instead.
        alice.setCrouching(true);
        barrier.m_7892_(null, level, pos, alice);
        assertEquals(-0.15, alice.m_20184_().f_82480_);
    }

    @Test
    void guessesAtSpectatorsOrRevealedPlayersAreRefused() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        GuessCommand.register(dispatcher);
        CommandSourceStack source = new CommandSourceStack(server, alice, 0);
        // Guessing at a spectator returns 0.
        bob.m_143403_(GameType.SPECTATOR);
        assertEquals(0, dispatcher.execute("guess Bob YujiTeam", source));
        bob.m_143403_(GameType.SURVIVAL);
        // Once Bob is in Alice's revealed list, guessing him also returns 0 and records no guess.
        CullingGameManager.get(level).getOrCreateProfile(alice.m_20148_()).getRevealedPlayers().add(bob.m_20148_());
        assertEquals(0, dispatcher.execute("guess Bob YujiTeam", source));
        assertTrue(CullingGameManager.get(level).getOrCreateProfile(alice.m_20148_()).getTeamGuesses().isEmpty());
        // A source with no entity is refused even at permission level 4.
        assertEquals(0, dispatcher.execute("guess Bob YujiTeam", new CommandSourceStack(server, null, 4)));
    }
}
