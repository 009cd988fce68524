/*
 * Jogo: team 3, technique 4, profession -1, level 20, so applyStats grants all seven grades plus
 * both domain mastery extras; the item list is empty.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Jogo extends JjkCharacter {
    @Override public String getName() { return "Jogo"; }
    @Override public double getTechniqueId() { return 4.0D; }
    @Override public double getLevel() { return 20.0D; }
    @Override public double getProfession() { return -1.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 3; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_domain_expansion", "jujutsucraft:mastery_domain_amplification"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        return items;
    }
    /**
     * Knows only its own team 3; the known names keep the empty base default.
     */
    @Override public List<Integer> getKnownTeams() { return List.of(3); }
}
