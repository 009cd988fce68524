/*
 * Fixed JjkCharacter profile for Angel: technique id 28, level 9, profession 0, team 1 and
 * priority set, with no extra advancements, no starting items and Megumi Fushiguro as the only
 * known character.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Angel extends JjkCharacter {
    @Override
    public String getName() {
        return "Angel";
    }

    @Override
    public double getTechniqueId() {
        return 28;
    }

    @Override
    public double getLevel() {
        return 9;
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

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        // A new empty ArrayList is made on each call, so a caller may add to it without changing
        // later results.
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    @Override
    public List<String> getKnownCharacters() {
        return List.of("Megumi Fushiguro");
    }
}
