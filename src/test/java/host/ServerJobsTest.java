/*
 * Plays the server side through the console host. It covers game start and stop, barrier rings
 * that are built and removed over ticks, operator-only point setting, colony listing, guesses with
 * suggestions, colony entry, kill points, the idle penalty, the barrier block, and state that
 * survives a restart. Lines without a prefix run as Alice, whose point commands succeed. Lines
 * starting 'Bob' run as Bob, and 'console' runs as the server.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server's commands, colonies and barriers, typed into the console host. */
class ServerJobsTest {
    @TempDir
    Path dir;

    @Test
    void startBuildsTheRingsAndStopRestoresTheTerrain() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice");
            // Stopping when no game is running only replies to the sender.
            assertTrue(host.send("/culling stop").contains("[Alice] The Culling Game is not currently active."));
            String start = host.send("/culling start");
            int[] c = HostSession.numbers(start, HostSession.CENTRE);
            assertTrue(start.contains("[console] §c[Kogane] The Culling Game has officially begun!"));
            // 900 ticks are enough for both colonies' rings to finish. Each ring prints one
            // 'barrier for' line, counted as the split pieces minus one.
            String built = host.send("tick 900");
            assertEquals(2, built.split("\\[console] §c\\[Kogane] The barrier for").length - 1);
            assertTrue(built.contains("All barriers have been erected"));
            // A column on the ring, 100 blocks east of the centre, with y filled in by formatted.
            String ring = (c[0] + 100) + " %d " + c[1];
            // The ring reaches down to y −64 and, in the next check, up to 319.
            assertTrue(host.send("block " + ring.formatted(-64)).endsWith(": belvenia:colony_barrier\n"));
            assertTrue(host.send("block " + ring.formatted(319)).endsWith(": belvenia:colony_barrier\n"));
            // The centre column keeps its grass.
            assertTrue(host.send("block " + c[0] + " 63 " + c[1]).endsWith(": minecraft:grass_block\n"));
            assertTrue(host.send("/culling start").contains("[Alice] The Culling Game has already started."));

            assertTrue(host.send("/culling stop").contains("forcefully terminated"));
            // Removal runs over further ticks; 300 is enough here.
            assertTrue(host.send("tick 300").contains("All barriers have been successfully removed."));
            // After the stop, the backed-up terrain returns: stone below, grass at 63 and air at
            // 64.
            assertTrue(host.send("block " + ring.formatted(0)).endsWith(": minecraft:stone\n"));
            assertTrue(host.send("block " + ring.formatted(63)).endsWith(": minecraft:grass_block\n"));
            assertTrue(host.send("block " + ring.formatted(64)).endsWith(": minecraft:air\n"));
        }
    }

    @Test
    void pointsAreSetByOperatorsOnly() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob");
            // Bob lacks the permission, so the points subcommand does not even parse for him.
            assertTrue(host.send("Bob /culling points set Alice 5").contains("[Bob] Unknown or incomplete command"));
            String set = host.send("/culling points set Bob 250");
            assertTrue(set.contains("[Alice] Set Bob's points to 250"));
            // Setting points tells the target player and sends a SyncPointsPacket to his client.
            assertTrue(set.contains("[Bob] §e[Kogane] System override. Your points have been updated to: 250"));
            assertTrue(set.contains("[net -> Bob] SyncPointsPacket"));
            // The amount argument has a floor of 0.
            assertTrue(host.send("/culling points set Bob -1").contains("Integer must not be less than 0"));
        }
    }

    @Test
    void colonyListAndNearest() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice");
            // No colonies exist until a game starts.
            assertTrue(host.send("/colony list").contains("No colonies are currently active."));
            int[] c = HostSession.numbers(host.send("/culling start"), HostSession.CENTRE);
            String list = host.send("/colony list");
            assertTrue(list.contains("Tokyo No. 1 Colony §f| Center: X:" + c[0] + " Z:" + c[1] + " | Radius: 100"));
            assertTrue(list.contains("Sendai Colony"));
            host.send("tp Alice " + c[0] + " 64 " + (c[1] + 30));
            // 30 blocks from the centre along Z gives a distance of 30.
            assertTrue(host.send("/colony nearest").contains("Tokyo No. 1 Colony §f(Distance: 30 blocks)"));
            // Run from the console, which has no player position, nearest prints nothing.
            assertEquals("", host.send("console /colony nearest"));
        }
    }

    @Test
    void guessesAndTheirSuggestions() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob", "join Carl");
            // Player suggestions leave out the sender, Alice.
            assertEquals("[suggest] Bob, Carl\n", host.send("suggest /guess "));
            // After a player name, the five team names are suggested.
            assertTrue(host.send("suggest /guess Bob ").contains("YujiTeam, ZeninTeam, CursesTeam, SoloTeam, KenjakuTeam"));
            assertTrue(host.send("/guess Bob YujiTeam").contains("[Alice] §a[System] You marked Bob as part of YujiTeam."));
            // An optional character name after the team is recorded as well.
            assertTrue(host.send("/guess Carl ZeninTeam Maki Zenin").contains("You marked Carl as [Maki Zenin] (ZeninTeam)."));
            assertTrue(host.send("/guess Bob Pirates").contains("Invalid team name."));
            assertTrue(host.send("/guess Nobody YujiTeam").contains("No player was found"));
        }
    }

    @Test
    void colonyEntryKillPointsLoginSyncAndIdlePenalty() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice");
            String bobJoins = host.send("join Bob");
            // A joining player receives game state, rules and points in this order.
            assertTrue(bobJoins.contains("[net -> Bob] SyncGameStatePacket\n[net -> Bob] SyncRulesPacket\n[net -> Bob] SyncPointsPacket"));
            // This kill happens before a game, so it scores nothing; the later check for 1 point
            // relies on that.
            host.send("kill Bob by Alice", "respawn Bob");
            int[] c = HostSession.numbers(host.send("/culling start"), HostSession.CENTRE);
            host.send("tp Alice " + c[0] + " 64 " + c[1]);
            // 20 ticks give the entry check time to run, and the first entry also declares
            // participation.
            String entered = host.send("tick 20");
            assertTrue(entered.contains("[Alice] §e[Kogane] You have entered Tokyo No. 1 Colony"));
            assertTrue(entered.contains("[Alice] §c[Kogane] Your participation in the Culling Game is officially declared."));
            // 150 blocks from the centre is outside the radius of 100.
            host.send("tp Alice " + c[0] + " 64 " + (c[1] + 150));
            String left = host.send("tick 20");
            assertTrue(left.contains("[Alice] §e[Kogane] You have left the colony."));
            // Leaving does not repeat the participation message.
            assertFalse(left.contains("participation"));

            // Only this kill, made during the game, scores, giving 1 point.
            host.send("kill Bob by Alice", "key k");
            assertTrue(host.send("screen").contains("Current Points: 1"));

            // 456000 ticks is 19 days of 24000 ticks with no score change, which triggers the Rule
            // 8 penalty and leaves Alice at health 0.
            String idle = host.send("tick 456000");
            assertTrue(idle.contains("[Alice] §c[Kogane] Rule 8 Violation. 19 days have passed without a score change."));
            assertTrue(host.send("info Alice").contains(" health 0.0 "));
        }
    }

    @Test
    void barrierBlockSendsOutsidersInAndStopsWalkersUnlessRuleTwelve() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob");
            int[] c = HostSession.numbers(host.send("/culling start"), HostSession.CENTRE);
            host.send("tick 900");
            // A barrier block on the ring, which the 900 ticks have already built.
            String barrier = (c[0] + 100) + " 80 " + c[1];
            // Bob stands 120 blocks from the centre, outside the ring, and uses the barrier block.
            host.send("tp Bob " + (c[0] + 120) + " 80 " + c[1], "use Bob " + barrier);
            int[] bob = HostSession.numbers(host.send("info Bob"), HostSession.POSITION);
            // 50 above the surface of the column the mod looks up: 63 over the stand-in's ocean (x < 0), else 64.
            assertEquals(bob[0] < 0 ? 113 : 114, bob[1]);
            // Bob lands about 70 blocks from the centre. The squared distance 4900 is allowed
            // ±300, which is roughly 68 to 72 blocks.
            assertEquals(70 * 70, (bob[0] - c[0]) * (bob[0] - c[0]) + (bob[2] - c[1]) * (bob[2] - c[1]), 300);
            // Using the block again from inside is refused.
            assertTrue(host.send("use Bob " + barrier).contains("[Bob] §c[Kogane] You are already inside a colony."));

            // At 90 blocks Bob is inside the ring, so walking outward hits the barrier.
            host.send("tp Bob " + (c[0] + 90) + " 80 " + c[1]);
            assertTrue(host.send("walk Bob " + barrier).contains("[host] Bob is stopped by belvenia:colony_barrier"));
            // Alice buys Border Crossing, after which the same walk goes through.
            host.send("/culling points set Alice 100", "key k", "click Add a Rule (100 pts)", "click Border Crossing (100 pts)");
            assertTrue(host.send("walk Bob " + barrier).contains("[host] Bob walked to " + barrier));
        }
    }

    @Test
    void gameStateBackupsAndABuildInProgressSurviveARestart() throws Exception {
        // All three sessions share one run folder, so saved data carries from one host to the
        // next.
        Path run = HostSession.runDir(dir);
        int[] c;
        try (HostSession host = new HostSession(run)) {
            host.send("join Alice");
            c = HostSession.numbers(host.send("/culling start"), HostSession.CENTRE);
            // The session closes after 200 ticks, so the ring build is still unfinished when it is
            // saved.
            host.send("/culling points set Alice 250", "tick 200");
        }
        try (HostSession host = new HostSession(run)) {
            host.send("join Alice");
            // The restarted host finishes the build in 700 more ticks, and 200 + 700 = 900 as in
            // the first test.
            String rest = host.send("tick 700");
            assertTrue(rest.contains("The barrier for Tokyo No. 1 Colony is now fully formed!"));
            assertTrue(rest.contains("All barriers have been erected"));
            assertTrue(host.send("/culling start").contains("The Culling Game has already started."));
            host.send("key k");
            assertTrue(host.send("screen").contains("Current Points: 250"));
            // Spends 100 points, which is checked after the next restart.
            host.send("click Add a Rule (100 pts)", "click Player Info (100 pts)");
        }
        try (HostSession host = new HostSession(run)) {
            host.send("join Alice", "key k");
            // 250 − 100 = 150 survived, and the active Player Info rule adds the Players List
            // button.
            assertTrue(host.send("screen").contains("Current Points: 150\n[screen] button Players List"));
            host.send("/culling stop", "tick 300");
            // Backups that were saved across restarts still restore the stone.
            assertTrue(host.send("block " + (c[0] + 100) + " 0 " + c[1]).endsWith(": minecraft:stone\n"));
        }
    }
}
