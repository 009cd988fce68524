/*
 * Supplies fixed values for a level 13 team 1 character with no advancements, no starting items
 * and one known name.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Yaga extends JjkCharacter {
    @Override public String getName() {return "Yaga";}
        @Override public double getTechniqueId() {return 33;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 1;}
        @Override public String[] getExtraAdvancements() {return new String[0];}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        @Override public List<String> getKnownCharacters() {return List.of("Gojo Satoru");}

}
