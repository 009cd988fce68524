/*
 * Kurourushi: priority character on team 3 at level 20 with technique 23 and profession -1; with
 * no extras, only advancement_insect and the seven grades are granted.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Kurourushi extends JjkCharacter {
    @Override public String getName() { return "Kurourushi"; }
    @Override public double getTechniqueId() { return 23.0D; }
    @Override public double getLevel() { return 20.0D; }
    @Override public double getProfession() { return -1.0D; }
    @Override public boolean isPriority() { return true; }
    @Override public int getTeam() { return 3; }

    @Override public String[] getExtraAdvancements() { return new String[]{};}

    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // The single-argument ItemStack constructor gives a count of one, so a single
        // FESTER_LIFE_BLADE is the only starting item.
        items.add(new ItemStack(JujutsucraftModItems.FESTER_LIFE_BLADE.get()));
        return items;
    }

    @Override public List<Integer> getKnownTeams() { return List.of(3); }
    @Override public List<String> getKnownCharacters() { return List.of("Ishigori", "Dhruv", "Uro"); }
}
