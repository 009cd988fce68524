/*
 * Junpei: team 3, technique 35, profession 1, level 7, which reaches grade index 2 (grade_4
 * through grade_2_semi), with no extras.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Junpei extends JjkCharacter {
    @Override public String getName() { return "Junpei"; }
    @Override public double getTechniqueId() { return 35.0D; }
    @Override public double getLevel() { return 7.0D; }
    @Override public double getProfession() { return 1.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 3; }

    @Override public String[] getExtraAdvancements() { return new String[]{}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        return items;
    }
    /**
     * Known names but no known teams; applyStats stores both names on the profile.
     */
    @Override public List<String> getKnownCharacters() { return List.of("Mahito", "Itadori Yuji"); }
}
