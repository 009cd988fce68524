/*
 * Lists the profile of a level 20 team 5 character as JjkCharacter overrides. It has the longest
 * extra advancement list in these files and two starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class RyomenSukuna extends JjkCharacter {
    @Override public String getName() {return "Ryomen Sukuna";}
        @Override public double getTechniqueId() {return 1;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 1;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 5;}
        /**
         * Seven namespaced advancement ids are built into a new array on every call, so a caller
         * that changes the returned array does not affect later calls.
         */
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_amplification",
                                "jujutsucraft:mastery_domain_expansion",
                                "jujutsucraft:mastery_open_barrier_type_domain",
                                "jujutsucraft:reverse_cursed_technique_1",
                                "jujutsucraft:reverse_cursed_technique_2",
                                "jujutsucraft:observation_of_the_soul",
                                "jujutsucraft:black_flash"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            // Adds two single-item stacks, and each item supplier is resolved when the list is
            // built.
            items.add(new ItemStack(JujutsucraftModItems.HITEN.get(), 1));
            items.add(new ItemStack(JujutsucraftModItems.SUPREME_MARTIAL_SOLUTION.get(), 1));
            return items; 
        }
        /**
         * The name string returned by getName above also appears in the known character lists of
         * Uraume and Yorozu.
         */
        @Override public List<String> getKnownCharacters() {return List.of("Itadori Yuji");}
        @Override public List<Integer> getKnownTeams() {return List.of(5);}
}
