/*
 * Fixed JjkCharacter profile for Jinichi Zenin: technique id 22, level 13, profession 0, team 2
 * and priority, with one extra advancement, no starting items, and knowledge of team 2 and of Maki
 * Zenin.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class JinichiZenin extends JjkCharacter {
    @Override
    public String getName() {
        return "Jinichi Zenin";
    }

    @Override
    public double getTechniqueId() {
        return 22;
    }

    @Override
    public double getLevel() {
        return 13;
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
        return 2;
    }

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{"jujutsucraft:mastery_falling_blossom_emotion"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * Gives the same known team and known character as ChojuroZenin, and both lists are immutable
     * List.of values.
     */
    @Override
    public List<Integer> getKnownTeams() {
        return List.of(2);
    }

    @Override
    public List<String> getKnownCharacters() {
        return List.of("Maki Zenin");
    }
}
