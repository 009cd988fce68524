/*
 * Momo: team 1, technique 36, profession 0, level 7, which reaches grade index 2 (grade_4 through
 * grade_2_semi), with no extras, known names or teams.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Momo extends JjkCharacter {
    @Override public String getName() { return "Momo"; }
    @Override public double getTechniqueId() { return 36.0D; }
    @Override public double getLevel() { return 7.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One BROOM is added as the only starting item.
        items.add(new ItemStack(JujutsucraftModItems.BROOM.get(), 1));
        return items;
    }
}
