/*
 * Checks that the game manager and barrier backups write their data to a CompoundTag and read it
 * back. This covers every profile field, active rules, builder and destroyer progress, and the
 * colony list in ColonyManager's static COLONIES. It also checks that an unknown saved rule name
 * is skipped while the rest loads, and that backups keep only the latest block per position.
 */
package org.belvenia.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;
import org.junit.jupiter.api.Test;

/**
 * Uses managers built directly, with no server, level or players.
 */
class SavedStateTest {
    /**
     * The ids are random on each run; only whether they match matters.
     */
    private static final UUID ALICE = UUID.randomUUID();
    private static final UUID BOB = UUID.randomUUID();

    @Test
    void gameStateSurvivesSaveAndLoad() {
        CullingGameManager manager = new CullingGameManager();
        ParticipantProfile alice = manager.getOrCreateProfile(ALICE);
        alice.setPlayerName("Alice");
        alice.updateScore(42, 1234L);
        alice.setParticipant(true);
        alice.setCurrentColony(2);
        alice.setCharacterName("Maki Zenin");
        alice.setTeamId(1);
        alice.setKnownCharacters(List.of("Yuta Okkotsu"));
        alice.setKnownTeams(List.of(2));
        alice.getRevealedPlayers().add(BOB);
        alice.getTeamGuesses().put(BOB, 3);
        alice.getCharacterGuesses().put(BOB, "Jogo");
        manager.getOrCreateProfile(BOB).setDead(true);
        manager.getRuleManager().activateRule(CullingRuleManager.GameRule.RULE_10);
        manager.setGameActive(true);
        manager.updateBuilderState(true, 1, 0.75);
        manager.updateDestroyerState(true, 2, 1.5);
        // COLONIES is static and shared, so it is cleared before the one colony to save is added.
        ColonyManager.COLONIES.clear();
        ColonyManager.COLONIES.add(new Colony(1, "Sendai Colony", 2706, -3892, 100));

        // The tag is loaded twice and the first result is discarded. COLONIES still holding
        // exactly 1 colony afterwards shows that loading does not append duplicates.
        CompoundTag saved = manager.m_7176_(new CompoundTag());
        CullingGameManager.load(saved);
        CullingGameManager loaded = CullingGameManager.load(saved);

        // Alice's loaded profile must match every field set above.
        ParticipantProfile copy = loaded.getAllProfiles().get(ALICE);
        assertEquals("Alice", copy.getPlayerName());
        assertEquals(42, copy.getPoints());
        assertEquals(1234L, copy.getLastScoreUpdateTime());
        assertTrue(copy.isParticipant());
        assertEquals(2, copy.getCurrentColony());
        assertEquals("Maki Zenin", copy.getCharacterName());
        assertEquals(1, copy.getTeamId());
        assertEquals(List.of("Yuta Okkotsu"), copy.getKnownCharacters());
        assertEquals(List.of(2), copy.getKnownTeams());
        assertEquals(List.of(BOB), copy.getRevealedPlayers());
        assertEquals(Map.of(BOB, 3), copy.getTeamGuesses());
        assertEquals(Map.of(BOB, "Jogo"), copy.getCharacterGuesses());
        // Bob's profile, created only to be marked dead, is saved as well.
        assertTrue(loaded.getAllProfiles().get(BOB).isDead());
        assertEquals(java.util.Set.of(CullingRuleManager.GameRule.RULE_10), loaded.getRuleManager().getActiveRules());
        assertTrue(loaded.isGameActive());
        assertTrue(loaded.isBuildingBarriers());
        assertEquals(1, loaded.getBuilderColonyIndex());
        assertEquals(0.75, loaded.getBuilderAngle());
        assertTrue(loaded.isDestroyingBarriers());
        assertEquals(2, loaded.getDestroyerColonyIndex());
        assertEquals(1.5, loaded.getDestroyerAngle());
        assertEquals(1, ColonyManager.COLONIES.size());
        Colony colony = ColonyManager.getColonyById(1);
        assertEquals("Sendai Colony", colony.getName());
        assertEquals(List.of(2706, -3892, 100), List.of(colony.getCenterX(), colony.getCenterZ(), colony.getRadius()));
    }

    @Test
    void unknownSavedRuleIsSkippedAndTheRestLoads() {
        CompoundTag tag = new CompoundTag();
        ListTag rules = new ListTag();
        // RULE_99 matches no GameRule and is skipped without failing the load, while RULE_12 after
        // it still loads.
        rules.add(StringTag.m_129297_("RULE_99"));
        rules.add(StringTag.m_129297_("RULE_12"));
        tag.m_128365_("ActiveRules", rules);
        // The tag has no profiles or other keys, yet loading still completes.
        tag.m_128379_("IsGameActive", true);

        CullingGameManager loaded = CullingGameManager.load(tag);

        assertEquals(java.util.Set.of(CullingRuleManager.GameRule.RULE_12), loaded.getRuleManager().getActiveRules());
        assertTrue(loaded.isGameActive());
    }

    @Test
    void barrierBackupsKeepOnePerPositionThroughSaveAndLoad() {
        BarrierBackupManager backups = new BarrierBackupManager();
        BlockPos pos = new BlockPos(-30, -64, 17);
        CompoundTag stone = new CompoundTag();
        stone.m_128359_("Name", "minecraft:stone");
        CompoundTag water = new CompoundTag();
        water.m_128359_("Name", "minecraft:water");
        backups.addBackup(pos, stone);
        // A second backup for the same position replaces the first, so water wins.
        backups.addBackup(pos, water);
        backups.addBackup(new BlockPos(1, 2, 3), stone);
        // Removing the other position leaves one entry to save.
        backups.removeBackup(new BlockPos(1, 2, 3));

        BarrierBackupManager loaded = BarrierBackupManager.load(backups.m_7176_(new CompoundTag()));

        assertEquals("minecraft:water", loaded.getBackup(pos).m_128461_("Name"));
        assertNull(loaded.getBackup(new BlockPos(1, 2, 3)));
        // The saved Blocks list holds exactly one entry, the position with water.
        assertEquals(1, loaded.m_7176_(new CompoundTag()).m_128437_("Blocks", 10).size());
    }
}
