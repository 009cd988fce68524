/*
 * Fixed JjkCharacter profile for Choso: technique id 10, level 13, profession 0, team 1 and
 * priority, with no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Choso extends JjkCharacter {
    @Override
    public String getName() {
        return "Choso";
    }

    @Override
    public double getTechniqueId() {
        return 10;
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
        // Lists both reverse cursed technique ids in the jujutsucraft namespace, in a new array on
        // each call.
        return new String[]{"jujutsucraft:reverse_cursed_technique_1", "jujutsucraft:reverse_cursed_technique_2"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    /**
     * "Itadori Yuji" is spelled exactly as ItadoriYuji.getName() returns it, but that class's own
     * list does not name Choso.
     */
    @Override
    public List<String> getKnownCharacters() {
        return List.of("Kenjaku", "Itadori Yuji");
    }
}
