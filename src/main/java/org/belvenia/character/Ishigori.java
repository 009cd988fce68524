/*
 * Fixed JjkCharacter profile for Ishigori: technique id 12, level 20, profession 1, team 4 and
 * priority, with one extra advancement and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Ishigori extends JjkCharacter {
    @Override
    public String getName() {
        return "Ishigori";
    }

    @Override
    public double getTechniqueId() {
        return 12;
    }

    @Override
    public double getLevel() {
        return 20;
    }

    @Override
    public double getProfession() {
        return 1;
    }

    @Override
    public boolean isPriority() {
        return true;
    }

    @Override
    public int getTeam() {
        return 4;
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

    @Override
    public List<String> getKnownCharacters() {
        // Names Uro and Dhruv, and Dhruv's list names Ishigori in return, so the two know each
        // other both ways.
        return List.of("Uro", "Dhruv");
    }
}
