/*
 * Kenjaku's overrides set technique 18 and profession 1, know four names plus its own team, and
 * extend applyStats with a persistent-data entry named "KenjakuSkillTimer" holding 400.
 */
package org.belvenia.character;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

/**
 * Priority character on team 5 at level 20, with six extra advancements.
 */
public class Kenjaku extends JjkCharacter {
    @Override public String getName() { return "Kenjaku"; }
    @Override public double getTechniqueId() { return 18.0D; }
    @Override public double getLevel() { return 20.0D; }
    @Override public double getProfession() { return 1.0D; }
    @Override public boolean isPriority() { return true; }
    @Override public int getTeam() { return 5; }

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{
                "jujutsucraft:mastery_domain_amplification",
                "jujutsucraft:mastery_domain_expansion",
                "jujutsucraft:mastery_open_barrier_type_domain",
                "jujutsucraft:reverse_cursed_technique_1",
                "jujutsucraft:reverse_cursed_technique_2",
                "jujutsucraft:observation_of_the_soul"
        };
    }

    @Override
    public void applyStats(ServerPlayer player) {
        // The base call comes first, so m_128405_ writes the timer only after the whole base
        // sequence, including purgePlayer, the respawn procedure and the inventory refill, has
        // finished.
        super.applyStats(player);
        player.getPersistentData().m_128405_("KenjakuSkillTimer", 400);
    }

    @Override
    public List<String> getKnownCharacters() {
        // All four names and team 5 are saved on the profile by the base applyStats.
        return List.of("Itadori Yuji", "Choso", "Gojo Satoru", "Yuta Okkotsu");
    }

    @Override
    public List<Integer> getKnownTeams() {
        return List.of(5);
    }
}
