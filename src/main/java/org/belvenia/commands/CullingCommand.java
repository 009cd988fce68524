/*
 * Registers the /culling command, limited to permission level 2 across its whole tree, for setting
 * a player's points, starting a standard or UHC game, and stopping a game. Each handler fetches
 * the CullingGameManager from the source's level, changes its state, pushes the change to clients
 * through ModMessages packets, and broadcasts chat lines. Starting generates colonies and
 * announces each one before branching on the mode. Stopping clears the game, builder and UHC
 * flags, tells clients, and only then begins barrier dismantling.
 */
package org.belvenia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.UhcGameManager;
import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncGameStatePacket;
import org.belvenia.network.SyncPointsPacket;
import org.belvenia.worldgen.ColonyBarrierBuilder;
import org.belvenia.worldgen.ColonyBarrierDebuilder;
import org.belvenia.worldgen.ColonyGenerator;

public class CullingCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("culling")
                .requires(source -> source.m_6761_(2)) // Only OPs (level 2) can use this

                // /culling points set <player> <amount>
                .then(Commands.m_82127_("points")
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                                                .executes(context -> setPoints(context.getSource(), EntityArgument.m_91474_(context, "target"), IntegerArgumentType.getInteger(context, "amount")))
                                        )
                                )
                        )
                )

                // /culling start
                .then(Commands.m_82127_("start")
                        .executes(context -> startGame(context.getSource(), false))

                        // /culling start UHC
                        .then(Commands.m_82127_("UHC")
                                .executes(context -> startGame(context.getSource(), true))
                        )
                )

                // /culling stop
                .then(Commands.m_82127_("stop")
                        .executes(context -> stopGame(context.getSource()))
                )
        );
    }
    /**
     * Announces and starts barrier construction on the source's level without touching the
     * manager's game flags.
     */
    private static int startBuild(CommandSourceStack source) {
        source.m_243053_(Component.m_237113_("Beginning of the barrier creation for the culling game..."));
        ColonyBarrierBuilder.startBuilding(source.m_81372_());
        return 1;
    }

    /**
     * The amount argument is bounded at 0 or more by its argument type. The profile is created if
     * the target has none yet. m_77762_ is called on the manager after the profile changes, the
     * same pattern GuessCommand uses after storing a guess.
     */
    private static int setPoints(CommandSourceStack source, ServerPlayer target, int amount) {
        CullingGameManager manager = CullingGameManager.get(source.m_81372_());
        ParticipantProfile profile = manager.getOrCreateProfile(target.m_20148_());

        profile.setPoints(amount);
        // The packet carries the value read back from the profile, not amount, and goes only to
        // the target.
        ModMessages.sendToPlayer(new SyncPointsPacket(profile.getPoints()), target);
        manager.m_77762_();

        source.m_288197_(() -> Component.m_237113_("Set " + target.m_7755_().getString() + "'s points to " + amount), true);
        target.m_213846_(Component.m_237113_("§e[Kogane] System override. Your points have been updated to: " + amount));
        return 1;
    }

    /**
     * Returns 0 if a game is already active. Otherwise colonies are generated and announced in
     * both modes. Only the standard branch sets the active flag, syncs it and starts barrier
     * building. The UHC branch instead calls UhcGameManager.startUhcSequence and sets no flag
     * itself.
     */
    private static int startGame(CommandSourceStack source, boolean isUhcMode) {
        CullingGameManager manager = CullingGameManager.get(source.m_81372_());

        if (manager.isGameActive()) {
            source.m_81352_(Component.m_237113_("The Culling Game has already started."));
            return 0;
        }

        // 1. Generate the Colonies
        source.m_243053_(Component.m_237113_("Scanning world for valid Colony locations..."));
        // The announcement loop below reads ColonyManager.COLONIES, so generation must run first
        // for the announcements to list this start's colonies.
        ColonyGenerator.generateColonies(source.m_81372_());

        // 2. Announce to all players where the colonies landed
        for (Colony colony : ColonyManager.COLONIES) {
            source.m_81372_().m_7654_().m_6846_().m_240416_(
                    Component.m_237113_("§e[Kogane] Colony Formed: §b" + colony.getName() +
                            " §eat X: " + colony.getCenterX() + ", Z: " + colony.getCenterZ()), false
            );
        }

        // 3. Branch logic for UHC vs Standard Culling Game
        if (isUhcMode) {
            source.m_81372_().m_7654_().m_6846_().m_240416_(
                    Component.m_237113_("§5[System] Roleplay Mode Activated. Assigning characters..."), false
            );
            UhcGameManager.getInstance().startUhcSequence(source.m_81372_());
        } else {
            // The flag is set before the true state is sent to all players and before barrier
            // building starts.
            manager.setGameActive(true);

            // Sync game state to clients
            ModMessages.sendToAllPlayers(new SyncGameStatePacket(true), source.m_81372_().m_7654_());

            source.m_81372_().m_7654_().m_6846_().m_240416_(
                    Component.m_237113_("§c[Kogane] The Culling Game has officially begun!"), false
            );

            // Trigger the barrier builder
            ColonyBarrierBuilder.startBuilding(source.m_81372_());
        }
        return 1;
    }

    /**
     * A stop is also accepted while only barrier building is in progress. It returns 0 only when
     * neither the game flag nor the building flag is set.
     */
    private static int stopGame(CommandSourceStack source) {
        CullingGameManager manager = CullingGameManager.get(source.m_81372_());

        if (!manager.isGameActive() && !manager.isBuildingBarriers()) {
            source.m_81352_(Component.m_237113_("The Culling Game is not currently active."));
            return 0;
        }

        // Turn off the active state and wipe all modes
        manager.setGameActive(false);
        // Passes false and zeroes both numeric arguments, whichever mode was running.
        manager.updateBuilderState(false, 0, 0.0D);
        // The UHC flag is cleared every time, so a stop behaves the same for games started in
        // either mode.
        UhcGameManager.getInstance().setUhcActive(false);

        // Push the stopped state back to the clients
        ModMessages.sendToAllPlayers(new SyncGameStatePacket(false), source.m_81372_().m_7654_());

        // Dismantling starts only after all flags are cleared and the false state has been sent to
        // clients.
        source.m_81372_().m_7654_().m_6846_().m_240416_(
                Component.m_237113_("§b[System] The Culling Game event has been forcefully terminated."), false
        );

        // Trigger the dismantling controller
        ColonyBarrierDebuilder.startDestroying(source.m_81372_());

        return 1;
    }
}
