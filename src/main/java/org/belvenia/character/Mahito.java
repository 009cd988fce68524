/*
 * Mahito: team 3, technique 15, profession -1, level 20 (all grades), with three extras: domain
 * expansion, observation of the soul and black flash.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Mahito extends JjkCharacter {
    @Override public String getName() { return "Mahito"; }
    @Override public double getTechniqueId() { return 15.0D; }
    @Override public double getLevel() { return 20.0D; }
    @Override public double getProfession() { return -1.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 3; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_domain_expansion", "jujutsucraft:observation_of_the_soul", "jujutsucraft:black_flash"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        return items;
    }
    /**
     * Knows one name and its own team 3; the empty item list leaves nothing added after the
     * inventory call.
     */
    @Override public List<String> getKnownCharacters() { return List.of("Itadori Yuji"); }
    @Override public List<Integer> getKnownTeams() { return List.of(3); }
}
