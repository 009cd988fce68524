/*
 * Fixed JjkCharacter profile for Dhruv: technique id 37, level 20, profession 1, team 4 and
 * priority, with no extra advancements and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Dhruv extends JjkCharacter {
    @Override
    public String getName() {
        return "Dhruv";
    }

    @Override
    public double getTechniqueId() {
        return 37;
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
        return new String[]{};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * Names Ishigori, Kurourushi and Uro. Ishigori's own list names "Dhruv" back, spelled as
     * getName returns it here.
     */
    @Override
    public List<String> getKnownCharacters() {
        return List.of("Ishigori", "Kurourushi", "Uro");
    }
}
