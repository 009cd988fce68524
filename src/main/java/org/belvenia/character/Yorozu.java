/*
 * Describes a team 4 character at level 20 that matches Uro in every value except its name,
 * technique number and its two known names.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Yorozu extends JjkCharacter {
    @Override public String getName() {return "Yorozu";}
        @Override public double getTechniqueId() {return 39;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 1;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 4;}
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_expansion"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        /**
         * The first entry equals RyomenSukuna's getName string; the list from List.of is
         * unmodifiable and cannot hold null entries.
         */
        @Override public List<String> getKnownCharacters() {return List.of("Ryomen Sukuna", "Megumi Fushiguro");}

}
