/*
 * Declares a team 3 curse at level 20 with no starting items and a single domain expansion
 * advancement.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * A curse with profession -1, like the other team 3 curses, so anything reading it must accept a
 * negative value.
 */
public class SmallPoxDeity extends JjkCharacter {
    @Override public String getName() {return "SmallPox Deity";}
        @Override public double getTechniqueId() {return 25;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return -1;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 3;}
        /**
         * This is the same single advancement id that Rozetsu, also on team 3, returns.
         */
        @Override public String[] getExtraAdvancements() {return new String[]{"jujutsucraft:mastery_domain_expansion"};}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        /**
         * Lists only its own team 3, the same known teams as Rozetsu, and does not override
         * getKnownCharacters.
         */
        @Override public List<Integer> getKnownTeams() {return List.of(3);}

}
