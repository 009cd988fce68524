package org.belvenia.client;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belvenia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientIdentityHandler {

    // 1. Mise à jour instantanée dans le monde 3D (nom au-dessus de la tête)
    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        // Outside a game, revealed identities are ignored even if the map still holds entries.
        if (!ClientGameData.IS_GAME_ACTIVE) return;

        // Only players are relabelled; every other entity keeps its default tag.
        if (event.getEntity() instanceof AbstractClientPlayer targetPlayer) {
            UUID targetUuid = targetPlayer.m_20148_();
            if (ClientGameData.REVEALED_PLAYERS.containsKey(targetUuid)) {
                ClientGameData.RevealedIdentity identity = ClientGameData.REVEALED_PLAYERS.get(targetUuid);
                // The player's own name is kept after the character name, so both stay visible
                // over the head.
                Component formattedName = formatIdentityName(identity.characterName, targetPlayer.m_7755_().getString(), identity.teamId);
                event.setContent(formattedName);
            }
        }
    }

    // 2. Mise à jour dans le menu TAB
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in both START and END phases. Acting on END only keeps the update to
        // one pass per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Skip while there is no world, local player or connection, such as on the title screen.
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.m_91403_() == null) return;

        // Optimisation : On ne met à jour la liste TAB qu'une fois par seconde (20 ticks)
        if (mc.f_91073_.m_46467_() % 20 != 0) return;

        // The game check comes after the cheap null checks and the once-per-second filter.
        if (!ClientGameData.IS_GAME_ACTIVE) return;

        // On parcourt nos données secrètes
        for (Map.Entry<UUID, ClientGameData.RevealedIdentity> entry : ClientGameData.REVEALED_PLAYERS.entrySet()) {
            // On récupère le profil de ce joueur dans la liste TAB
            PlayerInfo playerInfo = mc.m_91403_().m_104949_(entry.getKey());

            // A revealed player missing from the tab list is skipped, but the map entry stays and
            // is retried on the next pass.
            if (playerInfo != null) {
                String realPlayerName = playerInfo.m_105312_().getName();
                Component formattedName = formatIdentityName(entry.getValue().characterName, realPlayerName, entry.getValue().teamId);

                // On écrase le nom avec le nom du personnage en couleur
                playerInfo.m_105323_(formattedName);
            }
        }
    }

    // Fonction utilitaire pour dessiner le tag
    private static Component formatIdentityName(String characterName, String playerName, int teamId) {
        // Team 4 and any unlisted id fall to grey. For example, team 2 with "Char" and "Player"
        // gives "§2[Char] §fPlayer", where the player name is reset to white.
        String colorCode = switch (teamId) {
            case 1 -> "§e"; // Jaune
            case 2 -> "§2"; // Vert
            case 3 -> "§4"; // Rouge
            case 5 -> "§5"; // Violet
            default -> "§7"; // Gris
        };

        // Affiche: [Personnage] Joueur
        return Component.m_237113_(colorCode + "[" + characterName + "] §f" + playerName);
    }
}
