/*
 * Supplies the JjkCharacter values for Hazenoki: technique id 45 and profession 1, an empty
 * starting item list, and no override of getKnownTeams.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Team 4 character at level 13 who is a priority pick; starts with reverse cursed technique and
 * knows Kenjaku.
 */
public class Hazenoki extends JjkCharacter {
    @Override
    public String getName() {
        return "Hazenoki";
    }

    @Override
    public double getTechniqueId() {
        return 45;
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
        // Only the first reverse cursed technique id; Choso lists both this one and the second.
        return new String[]{"jujutsucraft:reverse_cursed_technique_1"};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        // A new empty ArrayList is made on each call.
        List<ItemStack> items = new ArrayList<>();
        return items;
    }

    @Override
    public List<String> getKnownCharacters() {
        return List.of("Kenjaku");
    }
}
