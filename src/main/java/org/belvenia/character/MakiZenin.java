/*
 * Maki Zenin: priority character on team 1 at level 20 with profession 0 and two starting items
 * added in order, katana first.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class MakiZenin extends JjkCharacter {
    @Override public String getName() { return "Maki Zenin"; }

    /**
     * The -1 is written into both technique slots as is; grades depend only on level, so it does
     * not change the advancements.
     */
    @Override public double getTechniqueId() {return -1.0D;}

    @Override public double getLevel() { return 20.0D; }

    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return true; }

    @Override public int getTeam() { return 1; }

    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        items.add(new ItemStack(JujutsucraftModItems.SPLIT_SOUL_KATANA.get(), 1));
        items.add(new ItemStack(JujutsucraftModItems.DRAGON_BONE.get(), 1));
        return items;
    }
    /**
     * Physical-gift and soul-observation extras; the profile records known team 2 rather than her
     * own team 1, and the known name is Yuta Okkotsu.
     */
    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:completely_physically_gifted", "jujutsucraft:observation_of_the_soul"}; }
    @Override public List<Integer> getKnownTeams() { return List.of(2); }
    @Override public List<String> getKnownCharacters() { return List.of("Yuta Okkotsu"); }
}
