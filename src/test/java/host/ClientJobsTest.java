/*
 * Checks the client side of the game by running a console host in a separate JVM through
 * HostSession and reading the text it prints. It covers the Kogane screen opened with key k, rule
 * purchases, the players list, point transfers, substitutions, and name tags and tab entries. Each
 * test joins players by name, sends commands, and reads back dumps from screen, look and info.
 * Expected strings include the § colour codes exactly, so any change to a message's colour breaks
 * them.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's menus, name tags and tab list, through the console host. */
class ClientJobsTest {
    /**
     * JUnit supplies a new empty folder for each test, and runDir writes the two-colony config
     * into it, so no saved state carries between tests.
     */
    @TempDir
    Path dir;

    @Test
    void koganeMenuAddsARuleForEveryone() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob");
            // Before /culling start the key opens no menu; Alice only gets a refusal.
            assertTrue(host.send("key k").contains("[Alice] §c[Kogane] The Culling Game has not started yet."));
            host.send("/culling start", "key k");
            // With 0 points the menu still offers Add a Rule, because cost is checked only when a
            // rule is picked.
            assertEquals("[screen] KoganeScreen\n[screen] text §lKogane Menu\n[screen] text §eCurrent Points: 0\n[screen] button Add a Rule (100 pts)\n", host.send("screen"));
            host.send("click Add a Rule (100 pts)");
            String rules = host.send("screen");
            assertTrue(rules.contains("[screen] button Player Info (100 pts)\n[screen] button Point Transfer (100 pts)\n[screen] button Substitution (100 pts)\n[screen] button Border Crossing (100 pts)\n[screen] button Back"));
            // 0 points against a 100-point rule is refused and nothing is spent.
            assertTrue(host.send("click Border Crossing (100 pts)").contains("[Alice] §c[Kogane] Insufficient points to add this rule."));

            // The menu must be reopened with key k before it shows the new total of 150.
            host.send("/culling points set Alice 150", "key k");
            assertTrue(host.send("screen").contains("Current Points: 150"));
            host.send("click Add a Rule (100 pts)");
            String added = host.send("click Border Crossing (100 pts)");
            // Adding Border Crossing rebuilds Alice's world renderer, sends the rules to Bob, and
            // announces the rule in chat. The screen then closes, as the next check shows.
            assertTrue(added.contains("[client] world renderer rebuilt"));
            assertTrue(added.contains("[net -> Bob] SyncRulesPacket"));
            assertTrue(added.contains("[Bob] §c[Kogane] A new rule has been added by "));
            assertTrue(added.contains("[Alice] §f\"Move freely across all colony borders.\""));
            assertEquals("[screen] none\n", host.send("screen"));
            host.send("key k");
            // 150 − 100 = 50 points remain.
            assertTrue(host.send("screen").contains("Current Points: 50"));
            host.send("click Add a Rule (100 pts)");
            // A rule that is already active is no longer offered.
            assertFalse(host.send("screen").contains("Border Crossing"));
            host.send("click Back");
            assertTrue(host.send("screen").contains("KoganeScreen"));

            host.send("/culling stop");
            assertTrue(host.send("key k").contains("The Culling Game has not started yet."));
        }
    }

    @Test
    void playersListTransferAndSubstitution() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob", "join Carl");
            // numbers takes X and Z of the first colony's centre from the start message.
            int[] c = HostSession.numbers(host.send("/culling start"), HostSession.CENTRE);
            // Alice stands on the centre and Bob 10 blocks from it, while Carl stays elsewhere.
            // The 20 ticks let the colony entry check run.
            host.send("tp Alice " + c[0] + " 64 " + c[1], "tp Bob " + c[0] + " 64 " + (c[1] + 10), "tick 20", "/culling points set Alice 500");
            // Three rules at 100 each take Alice from 500 to 200.
            for (String rule : new String[] {"Player Info", "Point Transfer", "Substitution"}) host.send("key k", "click Add a Rule (100 pts)", "click " + rule + " (100 pts)");

            host.send("key k", "click Players List");
            String list = host.send("screen");
            // The list shows only players in colonies, with points and active rule count; Carl,
            // outside, is left out.
            assertTrue(list.contains("[screen] text §lBob\n[screen] text §b0 pts §7| Tokyo No. 1 Colony | Rules: 0"));
            assertTrue(list.contains("[screen] text §lAlice\n[screen] text §b200 pts §7| Tokyo No. 1 Colony | Rules: 3"));
            assertFalse(list.contains("Carl"));
            host.send("click Back");
            assertTrue(host.send("screen").startsWith("[screen] KoganeScreen"));
            host.send("click Players List");
            // Row order is not fixed, so Bob's row index is read from the listing.
            host.send("select " + (list.contains("row 0 Bob") ? 0 : 1), "click Transfer");
            assertTrue(host.send("screen").contains("[screen] text §lRecipient: Bob"));
            host.send("type lots", "click Confirm");
            // A non-number is rejected and the field is cleared.
            assertTrue(host.send("screen").contains("[screen] field ''"));
            host.send("type 0");
            // A zero amount sends nothing and prints nothing.
            assertEquals("", host.send("click Confirm"));
            host.send("type 30");
            String sent = host.send("click Confirm");
            assertTrue(sent.contains("[Alice] §a[Kogane] You have transferred 30 points."));
            assertTrue(sent.contains("[Bob] §a[Kogane] You have received 30 points from Alice."));

            host.send("key k");
            // 200 − 30 = 170.
            assertTrue(host.send("screen").contains("Current Points: 170"));
            host.send("click Leave Game (100 pts)");
            // Leave Game offers only players outside the colonies, which here is just Carl.
            assertTrue(host.send("screen").contains("[screen] button Carl\n[screen] button Cancel"));
            String swapped = host.send("click Carl");
            assertTrue(swapped.contains("[Carl] §c[Kogane] You have been forced into the Culling Game as a substitute!"));
            assertTrue(swapped.contains("[Alice] §a[Kogane] Substitution successful. You are no longer a participant."));
            // After swapping out, Alice is sent to 0 65 0.
            assertTrue(host.send("info Alice").contains(" at 0.0 65.0 0.0 "));
            int[] carl = HostSession.numbers(host.send("info Carl"), HostSession.POSITION);
            // Carl is placed 50 blocks above the surface, which sits at 63 where x < 0 and at 64
            // elsewhere in this world, so y is 113 or 114.
            assertEquals(carl[0] < 0 ? 113 : 114, carl[1]);
            host.send("key k");
            // 170 − 100 = 70.
            assertTrue(host.send("screen").contains("Current Points: 70"));
            host.send("click Leave Game (100 pts)");
            // Carl is now inside, so there is nobody left to swap in.
            assertTrue(host.send("screen").contains("[screen] text §cNo players outside the colonies."));
        }
    }

    @Test
    void nameTagsAndTabListShowRevealedIdentitiesDuringAGame() throws Exception {
        try (HostSession host = new HostSession(HostSession.runDir(dir))) {
            host.send("join Alice", "join Bob", "/guess Bob ZeninTeam Maki Zenin", "tick 20");
            // Before a game, Alice's guess changes neither Bob's name tag nor his tab entry.
            assertEquals("[look] over Bob: Bob\n[look] tab Alice\n[look] tab Bob\n", host.send("look"));
            host.send("/culling start");
            // Once the game starts, the guessed character shows in green on the name tag at once.
            assertTrue(host.send("look").contains("[look] over Bob: §2[Maki Zenin] §fBob\n[look] tab Alice\n[look] tab Bob\n"));
            // The tab list picks up the guess only after more ticks.
            host.send("tick 20");
            assertTrue(host.send("look").contains("[look] tab §2[Maki Zenin] §fBob\n"));
        }
    }
}
