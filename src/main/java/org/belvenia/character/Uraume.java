/*
 * Defines a team 5 character at level 20 with two extra advancement ids and no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Uraume extends JjkCharacter {
    @Override public String getName() {return "Uraume";}
        @Override public double getTechniqueId() {return 24;}
        @Override public double getLevel() {return 20;}
        /**
         * Profession 1, the same value RyomenSukuna returns on team 5.
         */
        @Override public double getProfession() {return 1;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 5;}
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_expansion",
                                "jujutsucraft:reverse_cursed_technique_1"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        /**
         * The single known name equals the string RyomenSukuna.getName() returns. getKnownTeams is
         * not overridden here, unlike RyomenSukuna's List.of(5).
         */
        @Override public List<String> getKnownCharacters() {return List.of("Ryomen Sukuna");}

}
