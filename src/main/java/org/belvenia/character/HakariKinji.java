/*
 * Fixed JjkCharacter profile for Hakari Kinji: technique id 29, level 20, profession 0, team 1 and
 * priority, with one extra advancement and no starting items; known teams and characters are left
 * to JjkCharacter.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class HakariKinji extends JjkCharacter {
    @Override
    public String getName() {
        return "Hakari Kinji";
    }

    @Override
    public double getTechniqueId() {
        return 29;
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

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{"jujutsucraft:mastery_domain_expansion"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        // An empty mutable list is made fresh on each call, so no item is handed out.
        List<ItemStack> items = new ArrayList<>();
        return items;
    }
}
