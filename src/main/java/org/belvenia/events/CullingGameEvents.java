/*
 * Reacts to server events that drive Culling Game scoring. Kills by players award points, logins
 * push the current game state, rules and points to the client, and a per-player tick enforces an
 * inactivity limit. Each handler fetches the level's CullingGameManager, changes a
 * ParticipantProfile and calls m_77762_ on the manager after the change. Kills and the inactivity
 * check only act while the manager reports the game active.
 */
package org.belvenia.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.CullingRuleManager;
import org.belvenia.manager.UhcGameManager;
import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncGameStatePacket;
import org.belvenia.network.SyncPointsPacket;
import org.belvenia.network.SyncRulesPacket;

@Mod.EventBusSubscriber(modid = "belvenia")
public class CullingGameEvents {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        LivingEntity entity = event.getEntity();
        // Only kills credited to a ServerPlayer score; other killers and a null killer fall
        // through the instanceof check.
        Entity killer = event.getSource().m_7639_();
        if (killer instanceof ServerPlayer player) { // Le tueur doit être un joueur
            CullingGameManager manager = CullingGameManager.get((ServerLevel) player.m_9236_());
            if (!manager.isGameActive()) {
                return;
            }
            CompoundTag victimData = entity.getPersistentData();
            // The victim flags are ints in the victim's persistent data, and any one equal to 1
            // raises the reward from 1 to 5. For example, a victim with CurseUser set to 1 gives 5
            // points, while an unflagged mob gives 1.
            boolean isSorcerer = victimData.m_128451_("JujutsuSorcerer") == 1;
            boolean isCurseUser = victimData.m_128451_("CurseUser") == 1;
            boolean isCursedSpirit = victimData.m_128451_("CursedSpirit") == 1;
            int pointsEarned = 1;
            if (isSorcerer || isCurseUser || isCursedSpirit) {
                pointsEarned = 5;
            }
            // Creates a profile for the killer if none exists, even when they are not a declared
            // participant.
            ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_()); // Mettre à jour le profil du joueur
            long currentTime = player.m_9236_().m_46467_();
            profile.setPlayerName(player.m_7755_().getString());
            // Stamping the time here resets the inactivity clock checked in onPlayerTick.
            profile.updateScore(profile.getPoints() + pointsEarned, currentTime);
            ModMessages.sendToPlayer(new SyncPointsPacket(profile.getPoints()), player);
            manager.m_77762_();
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CullingGameManager manager = CullingGameManager.get(player.m_284548_());
            ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
            // Only during a UHC game: players who never became participants, or who have died, are
            // forced into spectator on login.
            if (UhcGameManager.getInstance().isUhcActive()) {
                if (!profile.isParticipant() || profile.isDead()) {
                    player.m_143403_(GameType.SPECTATOR);
                    player.m_213846_(Component.m_237113_("§c[System] The game is already running. You are spectating."));
                }
            }
            // Sent on every login regardless of UHC, so the client's game state, active rule names
            // and points match the server.
            ModMessages.sendToPlayer(new SyncGameStatePacket(manager.isGameActive()), player);
            List<String> activeRulesList = new ArrayList<>();
            for (CullingRuleManager.GameRule r : manager.getRuleManager().getActiveRules()) {
                activeRulesList.add(r.name());
            }
            ModMessages.sendToPlayer(new SyncRulesPacket(activeRulesList), player);
            ModMessages.sendToPlayer(new SyncPointsPacket(profile.getPoints()), player);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            ServerPlayer player = (ServerPlayer) event.player;
            CullingGameManager manager = CullingGameManager.get(player.m_284548_());
            if (!manager.isGameActive()) {
                return;
            }
            long currentTime = player.m_9236_().m_46467_();
            // Runs the check once every 20 game ticks, which is once per second, and uses the
            // shared game time so all players are checked on the same ticks.
            if (currentTime % 20 == 0) {
                ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
                if (profile.isParticipant()) {
                    long lastUpdate = profile.getLastScoreUpdateTime();
                    // A zero stamp means the clock never started, so the current time becomes the
                    // starting point instead of triggering the penalty.
                    if (lastUpdate == 0) {
                        profile.setLastScoreUpdateTime(currentTime);
                        manager.m_77762_();
                    } else {
                        // 456000 ticks is 19 days of 24000 ticks each, matching the message.
                        long TIME_LIMIT = 456000L;
                        if ((currentTime - lastUpdate) >= TIME_LIMIT) {
                            player.m_213846_(Component.m_237113_("§c[Kogane] Rule 8 Violation. 19 days have passed without a score change."));
                            player.m_213846_(Component.m_237113_("§4[System] Subject to Cursed Technique Removal."));
                            // Deals Float.MAX_VALUE damage; the reset below runs whether or not
                            // the hit kills.
                            player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
                            // Once no longer a participant, the player is skipped by the check
                            // above until PlayerMovementEvents declares them again on entering a
                            // colony, which also restarts the clock.
                            profile.setParticipant(false); // dès qu'il meurt il n'est plus un participant
                            profile.setPoints(0);
                            profile.setLastScoreUpdateTime(0);
                            manager.m_77762_();
                        }
                    }
                }
            }
        }
    }
}
