/*
 * Naoya Zenin: priority character on team 2, technique 19, profession 0, level 13 (grades through
 * grade_1), with mastery_falling_blossom_emotion as the extra.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class NaoyaZenin extends JjkCharacter {
    @Override public String getName() { return "Naoya Zenin"; }
    @Override public double getTechniqueId() { return 19.0D; }
    @Override public double getLevel() { return 13.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return true; }
    @Override public int getTeam() { return 2; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_falling_blossom_emotion"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One KNIFE, with a count of one from the single-argument constructor.
        items.add(new ItemStack(JujutsucraftModItems.KNIFE.get()));
        return items;
    }
    /**
     * Knows his own team 2 and the name Maki Zenin.
     */
    @Override public List<Integer> getKnownTeams() { return List.of(2); }
    @Override public List<String> getKnownCharacters() { return List.of("Maki Zenin"); }
}
