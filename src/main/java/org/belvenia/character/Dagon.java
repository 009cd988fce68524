/*
 * Fixed JjkCharacter profile for Dagon: technique id 8, level 20, profession -1, team 3 and not a
 * priority pick, with one extra advancement and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Dagon extends JjkCharacter {
    @Override
    public String getName() {
        return "Dagon";
    }

    @Override
    public double getTechniqueId() {
        return 8;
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
        return new String[]{"jujutsucraft:mastery_domain_expansion"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * Known teams are just its own team 3, as with CrystalCurse and Hanami, held in an immutable
     * list.
     */
    @Override
    public List<Integer> getKnownTeams() {
        return List.of(3);
    }
}
