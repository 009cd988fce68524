/*
 * Fixed JjkCharacter profile for Gojo Satoru: technique id 2, level 20, profession 0, team 1 and
 * priority, with the longest extra advancement list of these characters and no starting items. It
 * overrides neither getKnownTeams nor getKnownCharacters, so both come from JjkCharacter.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GojoSatoru extends JjkCharacter {
    @Override
    public String getName() {
        return "Gojo Satoru";
    }

    @Override
    public double getTechniqueId() {
        return 2;
    }

    @Override
    public double getLevel() {
        return 20;
    }

    @Override
    public double getProfession() {
        return 0;
    }

    @Override
    public boolean isPriority() {
        return true;
    }

    @Override
    public int getTeam() {
        return 1;
    }

    /**
     * Nine ids in the jujutsucraft namespace, in a new array built on each call, so callers may
     * change it freely.
     */
    @Override
    public String[] getExtraAdvancements() {
        return new String[]{
                "jujutsucraft:mastery_domain_amplification",
                "jujutsucraft:mastery_domain_expansion",
                "jujutsucraft:mastery_falling_blossom_emotion",
                "jujutsucraft:anti_open_barrier_type_domain",
                "jujutsucraft:reverse_cursed_technique_1",
                "jujutsucraft:reverse_cursed_technique_2",
                "jujutsucraft:observation_of_the_soul",
                "jujutsucraft:advancement_six_eyes",
                "jujutsucraft:black_flash"
        };
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }
}
