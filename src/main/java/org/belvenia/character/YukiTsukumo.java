/*
 * Gives a level 20 team 1 character four extra advancement ids and an empty starting list, and
 * leaves both known lists to JjkCharacter.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class YukiTsukumo extends JjkCharacter {
    @Override public String getName() {return "Yuki Tsukumo";}
        @Override public double getTechniqueId() {return 9;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 1;}
        /**
         * Builds a fresh four-element array per call. The two reverse_cursed_technique ids appear
         * together here, as they also do in RyomenSukuna and YutaOkkotsu.
         */
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_expansion",
                                "jujutsucraft:reverse_cursed_technique_1",
                                "jujutsucraft:reverse_cursed_technique_2",
                                "jujutsucraft:observation_of_the_soul"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }

}
