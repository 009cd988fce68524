/*
 * Fixed JjkCharacter profile for Crystal Curse: technique id 47, level 13, profession -1, team 3
 * and not a priority pick, with no extra advancements and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CrystalCurse extends JjkCharacter {
    @Override
    public String getName() {
        return "Crystal Curse";
    }

    @Override
    public double getTechniqueId() {
        return 47;
    }

    @Override
    public double getLevel() {
        return 13;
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
        return new String[]{};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * Known teams are only its own team 3, matching getTeam; getKnownCharacters is not overridden
     * here.
     */
    @Override
    public List<Integer> getKnownTeams() {
        return List.of(3);
    }
}
