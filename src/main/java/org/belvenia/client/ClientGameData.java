/*
 * Client-side game state kept in static mutable fields. The key handler, the name-tag and tab-list
 * handler, and the menu screens read the game-active flag, points, active rules and revealed
 * identities from here.
 */
package org.belvenia.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ClientGameData {
    /**
     * Holds enum constant names such as "RULE_9", which the screens check with contains() to show
     * or hide buttons.
     */
    public static final Set<String> ACTIVE_RULES = new HashSet<>();
    public static int PLAYER_POINTS = 0;
    public static boolean IS_GAME_ACTIVE = false;

    // Identités révélées (UUID du joueur -> Identité)
    public static final Map<UUID, RevealedIdentity> REVEALED_PLAYERS = new HashMap<>();

    public static class RevealedIdentity {
        public final String characterName;
        public final int teamId;

        public RevealedIdentity(String characterName, int teamId) {
            this.characterName = characterName;
            this.teamId = teamId;
        }
    }
}
