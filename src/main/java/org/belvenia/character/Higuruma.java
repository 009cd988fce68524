/*
 * Fixed JjkCharacter profile for Higuruma: technique id 27, level 13, profession 1, team 4 and
 * priority, with two extra advancements and a jujutsucraft gavel as its one starting item.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Higuruma extends JjkCharacter {
    @Override
    public String getName() {
        return "Higuruma";
    }

    @Override
    public double getTechniqueId() {
        return 27;
    }

    @Override
    public double getLevel() {
        return 13;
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
        return new String[]{"jujutsucraft:mastery_domain_expansion", "jujutsucraft:reverse_cursed_technique_1"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        // GAVEL.get() is read at call time, so this must not run before jujutsucraft's items are
        // registered. The ItemStack constructor without a count gives a stack of one.
        items.add(new ItemStack(JujutsucraftModItems.GAVEL.get()));
        return items;
    }
}
