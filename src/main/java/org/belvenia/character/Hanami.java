/*
 * Fixed JjkCharacter profile for Hanami: technique id 14, level 20, profession -1, team 3 and not
 * a priority pick, with no starting items and only its own team as known.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Hanami extends JjkCharacter {
    @Override
    public String getName() {
        return "Hanami";
    }

    @Override
    public double getTechniqueId() {
        return 14;
    }

    @Override
    public double getLevel() {
        return 20;
    }

    @Override
    public double getProfession() {
        return -1;
    }

    @Override
    public boolean isPriority() {
        return false;
    }

    @Override
    public int getTeam() {
        return 3;
    }

    @Override
    public String[] getExtraAdvancements() {
        // Two jujutsucraft advancement ids, domain expansion first, in a new array on each call.
        return new String[]{"jujutsucraft:mastery_domain_expansion", "jujutsucraft:mastery_domain_amplification"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * Matches getTeam, as every team 3 character here does; the list is immutable.
     */
    @Override
    public List<Integer> getKnownTeams() {
        return List.of(3);
    }
}
