/*
 * Once per second on the server, looks up which colony each living player stands in and records it
 * in their profile, announcing entry and exit. Entering a colony while not a participant declares
 * the player one and starts their score clock.
 */
package org.belvenia.events;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.utils.JujutsuCompat;

@Mod.EventBusSubscriber(modid = "belvenia")
public class PlayerMovementEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isClient() || event.phase == TickEvent.Phase.START || !event.player.m_6084_()) {
            return;
        }
        ServerPlayer player = (ServerPlayer) event.player;
        if (player.m_9236_().m_46467_() % 20 != 0) return;
        CullingGameManager manager = CullingGameManager.get((ServerLevel) player.m_9236_());
        if (!manager.isGameActive()) return;
        Colony actualColony = ColonyManager.getColonyAt(player.m_20185_(), player.m_20189_());
        int actualColonyId = actualColony != null ? actualColony.getId() : 0;
        ParticipantProfile existingProfile = manager.getAllProfiles().get(player.m_20148_());
        // Players outside all colonies who have no profile are skipped, so profiles are only
        // created here on entry into a colony.
        if (actualColonyId == 0 && existingProfile == null) {
            return;
        }
        ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
        // Refreshes the last-online time every second while the player is a participant.
        if (profile.isParticipant()) {
            profile.setLastOnlineTime(player.m_9236_().m_46467_());
            manager.m_77762_();
        }
        if (profile.getCurrentColony() != actualColonyId) {
            profile.setCurrentColony(actualColonyId);
            manager.m_77762_();
            if (actualColonyId != 0) {
                // The colony change is already recorded, so a heavenly-restricted player gets no
                // entry message and is not offered participation again until they leave and
                // re-enter.
                if (JujutsuCompat.isHeavenlyRestricted(player)) return;
                player.m_213846_(Component.m_237113_("§e[Kogane] You have entered " + actualColony.getName()));
                if (!profile.isParticipant()) {
                    profile.setParticipant(true);
                    profile.setPlayerName(player.m_7755_().getString());
                    // Starts the 19-day inactivity clock from the moment of declaration.
                    profile.setLastScoreUpdateTime(player.m_9236_().m_46467_());
                    manager.m_77762_();
                    player.m_213846_(Component.m_237113_("§c[Kogane] Your participation in the Culling Game is officially declared."));
                }
            } else {
                player.m_213846_(Component.m_237113_("§e[Kogane] You have left the colony."));
            }
        }
    }
}
