/*
 * Registers /guess <target> <team> [character], which lets a player record which team and
 * character they think another player has. The guess is stored in the sender's ParticipantProfile.
 * The sender's full set of known identities is then rebuilt, with stored guesses overlaid by
 * confirmed reveals, and sent to that sender alone. Target suggestions leave out the sender,
 * players failing the m_5833_ check that executeGuess also applies, and players already revealed
 * to the sender.
 */
package org.belvenia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.belvenia.client.ClientGameData;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncRevealedPlayersPacket;

public class GuessCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("guess")
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .suggests((context, builder) -> {
                            // Fetching the profile with getOrCreateProfile means that merely
                            // asking for suggestions can create a profile for the sender.
                            ServerPlayer sender = context.getSource().m_81375_();
                            CullingGameManager manager =
                                    CullingGameManager.get(sender.m_284548_());
                            ParticipantProfile profile =
                                    manager.getOrCreateProfile(sender.m_20148_());

                            for (ServerPlayer p : sender.m_284548_().m_7654_().m_6846_().m_11314_()) {
                                if (!p.m_20148_().equals(sender.m_20148_()) && !p.m_5833_()) {

                                    // Only suggest the player if they are not already revealed
                                    if (!profile.getRevealedPlayers().contains(p.m_20148_())) {
                                        builder.suggest(p.m_7755_().getString());
                                    }

                                }
                            }
                            return builder.buildFuture();
                        })
                        .then(Commands.m_82129_("team", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    // These names match the switch in executeGuess, which ignores
                                    // case and rejects any other word. If the character argument
                                    // is omitted, the literal "Unknown" is passed in its place.
                                    builder.suggest("YujiTeam");
                                    builder.suggest("ZeninTeam");
                                    builder.suggest("CursesTeam");
                                    builder.suggest("SoloTeam");
                                    builder.suggest("KenjakuTeam");
                                    return builder.buildFuture();
                                })
                                .executes(context -> executeGuess(
                                        context.getSource(),
                                        EntityArgument.m_91474_(context, "target"),
                                        StringArgumentType.getString(context, "team"),
                                        "Unknown"
                                ))
                                .then(Commands.m_82129_("character", StringArgumentType.greedyString())
                                        .executes(context -> executeGuess(
                                                context.getSource(),
                                                EntityArgument.m_91474_(context, "target"),
                                                StringArgumentType.getString(context, "team"),
                                                StringArgumentType.getString(context, "character")
                                        ))
                                )
                        )
                )
        );
    }

    /**
     * Checks run in this order: sender present, target m_5833_ check, target already revealed,
     * team name. Each failure returns 0 before anything is stored.
     */
    private static int executeGuess(CommandSourceStack source, ServerPlayer target, String teamName, String characterName) {
        ServerPlayer sender = source.m_230896_();
        if (sender == null) return 0;

        if (target.m_5833_()) {
            source.m_81352_(Component.m_237113_("You cannot guess the identity of a dead player."));
            return 0;
        }

        CullingGameManager manager =
                CullingGameManager.get(sender.m_284548_());

        ParticipantProfile senderProfile =
                manager.getOrCreateProfile(sender.m_20148_());

        // Prevent the player from overwriting an already revealed identity
        if (senderProfile.getRevealedPlayers().contains(target.m_20148_())) {
            source.m_81352_(Component.m_237113_("You already know " + target.m_7755_().getString() + "'s true identity."));
            return 0;
        }

        // Lowercasing makes "YUJITEAM" and "YujiTeam" both map to 1. Valid ids run from 1 to 5,
        // and -1 marks a rejected name.
        int teamId = switch (teamName.toLowerCase()) {
            case "yujiteam" -> 1;
            case "zeninteam" -> 2;
            case "cursesteam" -> 3;
            case "soloteam" -> 4;
            case "kenjakuteam" -> 5;
            default -> -1;
        };

        if (teamId == -1) {
            source.m_81352_(Component.m_237113_("Invalid team name. Use: YujiTeam, ZeninTeam, CursesTeam, SoloTeam, or KenjakuTeam."));
            return 0;
        }

        // Store the guess
        senderProfile.getTeamGuesses().put(target.m_20148_(), teamId);
        // Both maps are keyed by the target's UUID, so a new guess about the same player replaces
        // the earlier team and character.
        senderProfile.getCharacterGuesses().put(target.m_20148_(), characterName);

        // Called only after both guess maps have been updated.
        manager.m_77762_();

        // --- Rebuild and sync the sender's known identities ---
        Map<UUID, ClientGameData.RevealedIdentity> clientMap = new HashMap<>();

        // 1. Include all stored guesses
        for (UUID guessedUuid : senderProfile.getTeamGuesses().keySet()) {
            // The team-guess map drives the loop. A UUID with no character entry falls back to
            // "Unknown".
            int gTeam = senderProfile.getTeamGuesses().get(guessedUuid);
            String gChar = senderProfile.getCharacterGuesses().getOrDefault(guessedUuid, "Unknown");
            clientMap.put(guessedUuid, new ClientGameData.RevealedIdentity(gChar, gTeam));
        }

        // 2. Force the confirmed identities over the top of the guesses
        for (UUID revealedUuid : senderProfile.getRevealedPlayers()) {
            // Reveals are written after the guesses, so a confirmed identity replaces any guess
            // for the same UUID. A revealed UUID with no entry in getAllProfiles is skipped, and
            // any guess for it stays in the map.
            ParticipantProfile targetProfile = manager.getAllProfiles().get(revealedUuid);
            if (targetProfile != null) {
                clientMap.put(revealedUuid, new ClientGameData.RevealedIdentity(
                        targetProfile.getCharacterName(),
                        targetProfile.getTeamId()
                ));
            }
        }

        // The packet carries the whole rebuilt map, not only this guess.
        ModMessages.sendToPlayer(
                new SyncRevealedPlayersPacket(clientMap),
                sender
        );

        // Typing "Unknown" as the character gets the same team-only reply as leaving the character
        // out.
        if (characterName.equals("Unknown")) {
            source.m_288197_(() -> Component.m_237113_("§a[System] You marked " + target.m_7755_().getString() + " as part of " + teamName + "."), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("§a[System] You marked " + target.m_7755_().getString() + " as [" + characterName + "] (" + teamName + ")."), false);
        }

        return 1;
    }
}
