/*
 * Plays one UHC round end to end through the console host. Souls are assigned at start, players
 * wait in glass cages at y 200, and a ten-second countdown runs before the cages break. The test
 * then checks local chat, death turning a player into a spectator, and a late joiner spectating.
 * Finally the win ends the game and starts barrier dismantling.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A role-play round from the start to the win, typed into the console host. */
class UhcRoundTest {
    @TempDir
    Path dir;

    /**
     * Counts literal occurrences. quote escapes regex symbols such as '[', and the limit −1 keeps
     * trailing empty pieces, so a match at the very end still counts.
     */
    private static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

    @Test
    void aRoundFromCagesToTheWin() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob");
            String start = host.send("/culling start UHC");
            assertTrue(start.contains("[Alice] §d[System] Fate assigned you the soul of: §l"));
            assertTrue(start.contains("[Bob] §d[System] Fate assigned you the soul of: §l"));
            String info = host.send("info Alice");
            assertTrue(info.contains("[info] Alice SURVIVAL health 20.0 at "));
            // Players start at y 201, standing on the cage floor.
            assertTrue(info.contains(" 201.0 "));
            assertTrue(info.contains("jujutsucraft:advancement_insect"));
            assertTrue(info.contains("world border center 0.0 0.0, width 5000.0"));
            // These game rules are switched off for the round.
            for (String rule : new String[] {"jujutsuGainFame", "f_46142_", "f_46153_"}) assertTrue(info.contains(rule + "=false"));
            // Players are centred on a block (.5), so the whole-number parts give the cage's
            // column.
            int[] cage = HostSession.numbers(info, "at (-?\\d+)\\.5 201\\.0 (-?\\d+)\\.5");
            String floor = "block " + cage[0] + " 200 " + cage[1];
            assertTrue(host.send(floor).endsWith(": minecraft:glass\n"));

            // 201 ticks cover the countdown. The messages for 10, 5, 4, 3, 2 and 1 seconds appear
            // once each, with one countdown sound per message.
            String release = host.send("tick 201");
            for (int s : new int[] {10, 5, 4, 3, 2, 1}) assertEquals(1, count(release, "[console] §e[Kogane] The Culling Game officially begins in §a" + s + " seconds!"));
            assertEquals(6, count(release, "[sound -> Bob] minecraft:countdown"));
            assertTrue(release.contains("[console] §c[Kogane] THE CAGES ARE BROKEN! LET THE SLAUGHTER BEGIN!"));
            // Revealed players are synced before the game state.
            assertTrue(release.contains("[net -> Bob] SyncRevealedPlayersPacket\n[net -> Bob] SyncGameStatePacket"));
            assertTrue(host.send(floor).endsWith(": minecraft:air\n"));
            // Released players get 600 ticks of slow falling.
            assertTrue(host.send("info Bob").contains("effects [slow_falling 600]"));

            // Bob is placed 51 blocks from Alice, and at that distance he does not hear her local
            // chat.
            host.send("tp Alice 0 64 0", "tp Bob 0 64 51");
            String chat = host.send("chat Alice hi");
            assertTrue(chat.contains("[Alice] §7[Local] §f<Alice> hi"));
            assertFalse(chat.contains("[Bob]"));
            assertTrue(host.send("kill Bob by Alice").contains("[console] §c[Kogane] Participant Bob has fallen. \n He was "));
            assertTrue(host.send("respawn Bob").contains("[Bob] §7You are dead. You can now spectate the rest of the game."));
            assertTrue(host.send("info Bob").contains("[info] Bob SPECTATOR"));
            // Once Bob is a spectator he hears Alice at the same 51 blocks.
            assertTrue(host.send("chat Alice hi").contains("[Bob] §7[Local] §f<Alice> hi"));
            assertTrue(host.send("join Carl").contains("[Carl] §c[System] The game is already running. You are spectating."));

            // With Bob dead, Alice is left alone and the next ticks end the game.
            String win = host.send("tick 20");
            assertTrue(win.contains("[console] §6§l THE CULLING GAME IS OVER!"));
            assertTrue(win.contains("[sound -> Carl] minecraft:victory"));
            assertTrue(win.contains("[net -> Bob] SyncGameStatePacket"));
            assertTrue(win.contains("Initiating barrier dismantling sequence"));
            assertTrue(host.send("/culling stop").contains("The Culling Game is not currently active."));
        }
    }
}
