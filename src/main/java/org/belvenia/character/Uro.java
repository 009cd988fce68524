/*
 * Describes a team 4 character at level 20 with one domain expansion advancement, an empty
 * starting list and two known names.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Uro extends JjkCharacter {
    @Override public String getName() {return "Uro";}
        @Override public double getTechniqueId() {return 38;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 1;}
        @Override public boolean isPriority() {return true;}
        /**
         * Team 4 is shared with Reggie and Yorozu, and none of the three overrides getKnownTeams.
         */
        @Override public int getTeam() {return 4;}
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_expansion"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        @Override public List<String> getKnownCharacters() {return List.of("Ishigori", "Dhruv");}

}
