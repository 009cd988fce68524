/*
 * Holds the same level, profession, priority, team, advancement and known lists as OgiZenin. It
 * differs only in name and technique number, and it has no starting items.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class RantaZenin extends JjkCharacter {
    @Override public String getName() {return "Ranta Zenin";}
        @Override public double getTechniqueId() {return 46;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 2;}
        @Override public String[] getExtraAdvancements() {return new String[]{"jujutsucraft:mastery_falling_blossom_emotion"};}
        /**
         * Returns a new, empty, mutable list rather than List.of(), so a caller can still add
         * items to the result.
         */
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }
        @Override public List<Integer> getKnownTeams() {return List.of(2);}
        @Override public List<String> getKnownCharacters() {return List.of("Maki Zenin");}

}
