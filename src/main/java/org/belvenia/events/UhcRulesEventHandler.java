/*
 * During a UHC game, replaces global chat with proximity chat, marks dying players dead with a
 * server-wide announcement, and turns respawning players into spectators. Every handler returns at
 * once when UhcGameManager reports no UHC game. The dead flag set here is what the login handler
 * in CullingGameEvents reads to keep dead players spectating after they reconnect.
 */
package org.belvenia.events;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.UhcGameManager;

@Mod.EventBusSubscriber(modid = "belvenia")
public class UhcRulesEventHandler {

    /**
     * Distance in blocks within which a non-spectator hears local chat.
     */
    private static final double CHAT_RADIUS = 50.0;

    @SubscribeEvent
    public static void onProximityChat(ServerChatEvent event) {
        if (!UhcGameManager.getInstance().isUhcActive()) return;
        // Cancelling stops the normal broadcast; the loop below delivers the message itself.
        event.setCanceled(true);
        ServerPlayer talker = event.getPlayer();
        Component chatMessage = event.getMessage();
        // Prefixes the talker's name and appends the original message component so its own
        // formatting is kept.
        Component formattedMessage = Component.m_237113_("§7[Local] §f<" + talker.m_6302_() + "> ").m_7220_(chatMessage);
        List<ServerPlayer> players = talker.m_284548_().m_7654_().m_6846_().m_11314_();
        for (ServerPlayer player : players) {
            // Spectators hear every message; other players only hear talkers within 50 blocks in
            // the same dimension.
            boolean isSpectator = player.f_8941_.m_9290_() == GameType.SPECTATOR;
            if (isSpectator || (player.m_9236_() == talker.m_9236_() && player.m_20270_(talker) <= CHAT_RADIUS)) {
                player.m_213846_(formattedMessage);
            }
        }
    }


    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!UhcGameManager.getInstance().isUhcActive()) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            CullingGameManager manager = CullingGameManager.get(player.m_284548_());
            // Creates a profile if the player had none, so even non-participants are marked dead.
            ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
            profile.setDead(true);
            manager.m_77762_();
            // The announcement includes the stored character name, revealing it to every player.
            player.m_284548_().m_7654_().m_6846_().m_240416_(Component.m_237113_("§c[Kogane] Participant " + player.m_6302_() + " has fallen. \n He was " + profile.getCharacterName()), false);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Leaving the End through its exit portal also respawns the player, who has not died.
        if (!UhcGameManager.getInstance().isUhcActive() || event.isEndConquered()) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            // Any respawn during the game, except the End exit case, puts the player into
            // spectator for the rest of it.
            player.m_143403_(GameType.SPECTATOR);
            player.m_213846_(Component.m_237113_("§7You are dead. You can now spectate the rest of the game."));
        }
    }
}
