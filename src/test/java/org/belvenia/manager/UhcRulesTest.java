/*
 * Checks a round's rules by driving UhcGameManager against the alice, bob, server and level that
 * TwoPlayerWorld provides, then reading back profiles, client data and printed output. The win
 * tests run one END server tick with chosen teams and capture System.out, because the outcome is
 * checked in the printed text. The reveal test adds a third player, applies characters, fills
 * alice's knowledge and guesses, and ticks until ClientGameData holds the revealed identities. The
 * last two tests call the respawn handler and applyStats directly, then check the game mode,
 * jujutsucraft variables, inventory, advancements and profile.
 */
package org.belvenia.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.belvenia.character.Hazenoki;
import org.belvenia.character.Ino;
import org.belvenia.character.Kenjaku;
import org.belvenia.character.MakiZenin;
import org.belvenia.client.ClientGameData;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.events.UhcRulesEventHandler;
import org.belvenia.TwoPlayerWorld;
import org.junit.jupiter.api.Test;

/** The rules of a role-play round: the win, the reveal payload and how a character is applied. */
class UhcRulesTest extends TwoPlayerWorld {
    private final UhcGameManager uhc = UhcGameManager.getInstance();

    /**
     * Looks the profile up by the player's UUID through the profile(UUID) helper from
     * TwoPlayerWorld.
     */
    private ParticipantProfile profile(ServerPlayer player) { return profile(player.m_20148_()); }

    /** Runs one server tick of the round with both players on the given teams; returns what was printed. */
    private String tickWithTeams(int aliceTeam, int bobTeam, boolean bobDead) {
        profile(alice).setTeamId(aliceTeam);
        profile(bob).setTeamId(bobTeam);
        profile(bob).setDead(bobDead);
        // Standard output is swapped for an autoflushing buffer so everything the tick prints
        // lands in printed; the finally restores the console even if the tick throws, which would
        // otherwise leave later output captured.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            uhc.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    @Test
    void oneTeamLeftWinsButSoloTeamsNeedALastSurvivor() {
        // The round is started and forced active before the first tick, so each tickWithTeams call
        // below runs with the round on.
        uhc.startUhcSequence(level);
        uhc.setUhcActive(true);
        // Two living players on different teams, 1 and 3, must not end the round.
        assertFalse(tickWithTeams(1, 3, false).contains("GAME IS OVER"));
        // Both alive on team 4 must not end it either, while both on team 2 do below; the solo
        // case at the end shows team 4 needs one survivor, not one team.
        assertFalse(tickWithTeams(4, 4, false).contains("GAME IS OVER"));
        assertTrue(uhc.isUhcActive());
        // Team 2 left alone wins: the printed line names the Zenin Team, the round turns inactive
        // and the CullingGameManager starts destroying barriers.
        assertTrue(tickWithTeams(2, 2, false).contains("[console] §a  Victorious: §2Zenin Team"));
        assertFalse(uhc.isUhcActive());
        assertTrue(CullingGameManager.get(level).isDestroyingBarriers());

        // Reactivated for the second case, since the win above switched the round off.
        uhc.setUhcActive(true);
        // With bob dead, alice is the last one alive on team 4; the winner line joins the solo
        // tag, her character name and her player name in parentheses, and the whole output is the
        // failure message.
        String solo = tickWithTeams(4, 4, true);
        assertTrue(solo.contains("Victorious: §6[Solo Winner] " + profile(alice).getCharacterName() + " (Alice)"), solo);
    }

    @Test
    void theReleaseRevealsKnownIdentitiesOverGuesses() {
        // Carl is added alongside alice and bob, and the client's local player is named Alice,
        // whose profile holds the knowledge and guesses set below.
        ServerPlayer carl = new ServerPlayer(server, "Carl");
        server.m_6846_().m_11314_().add(carl);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel(level), "Alice");
        uhc.startUhcSequence(level);
        new Ino().applyStats(bob);
        new Hazenoki().applyStats(carl);
        ParticipantProfile mine = profile(alice);
        // Alice knows the character Ino but no teams; she guesses team 99 for bob, and team 3 with
        // character Jogo for carl.
        mine.setKnownCharacters(List.of("Ino"));
        mine.setKnownTeams(List.of());
        mine.getTeamGuesses().put(bob.m_20148_(), 99);
        mine.getTeamGuesses().put(carl.m_20148_(), 3);
        mine.getCharacterGuesses().put(carl.m_20148_(), "Jogo");
        // Carl's real team, 42, differs from the guessed 3, so the assertions can tell a guess
        // from the truth.
        profile(carl).setTeamId(42);

        // The loop runs 201 END ticks, i = 0 through 200, which the assertions below take to be
        // enough for the reveal to have been sent.
        for (int i = 0; i <= 200; i++) uhc.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));

        // Only bob, whose character Ino alice knows, counts as revealed to her; carl does not.
        assertEquals(List.of(bob.m_20148_()), mine.getRevealedPlayers());
        ClientGameData.RevealedIdentity bobShown = ClientGameData.REVEALED_PLAYERS.get(bob.m_20148_());
        // Bob is shown with his real character and real team, so knowing his character beats the
        // guessed team 99.
        assertEquals(profile(bob).getCharacterName(), bobShown.characterName);
        assertEquals(profile(bob).getTeamId(), bobShown.teamId);
        // Carl is shown with alice's guesses, Jogo and 3, not his real team 42.
        assertEquals("Jogo", ClientGameData.REVEALED_PLAYERS.get(carl.m_20148_()).characterName);
        assertEquals(3, ClientGameData.REVEALED_PLAYERS.get(carl.m_20148_()).teamId);
        assertTrue(ClientGameData.IS_GAME_ACTIVE);
        assertTrue(CullingGameManager.get(level).isGameActive());
    }

    @Test
    void comingBackFromTheEndIsNoDeath() {
        uhc.setUhcActive(true);
        // The true argument marks a respawn after leaving the End; with the round active, alice
        // must still be in SURVIVAL afterwards.
        UhcRulesEventHandler.onPlayerRespawn(new PlayerEvent.PlayerRespawnEvent(alice, true));
        // Turned off before the assert so the active flag on the instance from getInstance() is
        // not left on for other tests.
        uhc.setUhcActive(false);
        assertEquals(GameType.SURVIVAL, alice.f_8941_.m_9290_());
    }

    @Test
    void aCharacterReplacesThePlayersStatsAdvancementsAndItems() {
        // An advancement and an item are given first so the assertions can show that applyStats
        // removes both.
        var blackFlash = server.m_129889_().m_136041_(new ResourceLocation("jujutsucraft", "black_flash"));
        alice.m_8960_().m_135988_(blackFlash, "unlocked");
        alice.m_150109_().m_36054_(new net.minecraft.world.item.ItemStack(null));

        new MakiZenin().applyStats(alice);

        JujutsucraftModVariables.PlayerVariables vars = alice.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow();
        // MakiZenin sets both technique slots to -1, level to 20 and maximum curse power to 10,
        // and raises PlayerFlag_A.
        assertEquals(-1.0, vars.PlayerCurseTechnique);
        assertEquals(-1.0, vars.PlayerCurseTechnique2);
        assertEquals(20.0, vars.PlayerLevel);
        assertEquals(10.0, vars.PlayerCursePowerMAX);
        assertTrue(vars.PlayerFlag_A);
        // The inventory holds exactly the character's two items, so the stack added before is
        // gone.
        assertEquals("[1 jujutsucraft:split_soul_katana, 1 jujutsucraft:dragon_bone]", alice.m_150109_().toString());
        String done = alice.m_8960_().done();
        assertFalse(done.contains("black_flash"));
        assertTrue(done.contains("jujutsucraft:sorcerer_grade_special"));
        assertTrue(done.contains("jujutsucraft:completely_physically_gifted"));
        assertTrue(done.contains("jujutsucraft:advancement_insect"));
        // applyStats also writes the profile: team 1, knowledge of Yuta Okkotsu and of team 2.
        assertEquals(1, profile(alice).getTeamId());
        assertEquals(List.of("Yuta Okkotsu"), profile(alice).getKnownCharacters());
        assertEquals(List.of(2), profile(alice).getKnownTeams());

        // Kenjaku stores 400 under KenjakuSkillTimer in the persistent data and puts bob on team
        // 5.
        new Kenjaku().applyStats(bob);
        assertEquals(400, bob.getPersistentData().m_128451_("KenjakuSkillTimer"));
        assertEquals(5, profile(bob).getTeamId());
    }
}
