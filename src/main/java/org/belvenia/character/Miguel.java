/*
 * Miguel: team 1, technique 30, profession 0, level 13, giving grades through grade_1, with no
 * extras.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Miguel extends JjkCharacter {
    @Override public String getName() { return "Miguel"; }
    @Override public double getTechniqueId() { return 30.0D; }
    @Override public double getLevel() { return 13.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{}; }
    /**
     * The item list is empty, so nothing is added after the inventory call; the only known name is
     * Yuta Okkotsu.
     */
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        return items;
    }
    @Override public List<String> getKnownCharacters() { return List.of("Yuta Okkotsu"); }
}
