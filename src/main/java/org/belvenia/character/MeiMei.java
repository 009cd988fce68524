/*
 * Mei Mei: team 1, technique 11, profession 0, level 13 (grades through grade_1), with no extras
 * and no known names or teams.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class MeiMei extends JjkCharacter {
    @Override public String getName() { return "Mei Mei"; }
    @Override public double getTechniqueId() { return 11.0D; }
    @Override public double getLevel() { return 13.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One MEI_MEI_AXE is the only starting item.
        items.add(new ItemStack(JujutsucraftModItems.MEI_MEI_AXE.get(), 1));
        return items;
    }
}
