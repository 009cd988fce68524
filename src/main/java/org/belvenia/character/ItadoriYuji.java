/*
 * Fixed JjkCharacter profile for Itadori Yuji: technique id 21, level 13, profession 0, team 1 and
 * priority, with two extra advancements and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItadoriYuji extends JjkCharacter {
    @Override
    public String getName() {
        return "Itadori Yuji";
    }

    @Override
    public double getTechniqueId() {
        return 21;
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
        return 1;
    }

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{"jujutsucraft:black_flash", "jujutsucraft:observation_of_the_soul"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    @Override
    public List<String> getKnownCharacters() {
        // Names Ryomen Sukuna and Megumi Fushiguro. Choso names this character, but this list does
        // not name Choso.
        return List.of("Ryomen Sukuna", "Megumi Fushiguro");
    }
}
