/*
 * Gives a level 9 team 1 character with no advancements or starting items. Only its name,
 * technique number, priority flag and known character list set it apart from Takaba.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class TogeInumaki extends JjkCharacter {
    @Override public String getName() {return "Toge Inumaki";}
        @Override public double getTechniqueId() {return 3;}
        @Override public double getLevel() {return 9;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 1;}
        /**
         * Returns an empty array, never null, so a loop over the result simply does nothing.
         */
        @Override public String[] getExtraAdvancements() {return new String[0];}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        @Override public List<String> getKnownCharacters() {return List.of("Maki Zenin");}

}
