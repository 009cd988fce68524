/*
 * Gives one team 2 character's fixed values as JjkCharacter overrides, listing its own team in
 * getKnownTeams and one name in getKnownCharacters.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class OgiZenin extends JjkCharacter {
    @Override public String getName() {return "Ogi Zenin";}
        @Override public double getTechniqueId() {return 26;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 2;}
        @Override public String[] getExtraAdvancements() {return new String[]{"jujutsucraft:mastery_falling_blossom_emotion"};}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            // The one-argument ItemStack constructor yields a count of 1, the same count the other
            // character files pass explicitly.
            items.add(new ItemStack(JujutsucraftModItems.SWORD_OGI.get()));
            return items; 
        }
        /**
         * This is an unmodifiable list from List.of, and its single entry equals this class's own
         * getTeam value.
         */
        @Override public List<Integer> getKnownTeams() {return List.of(2);}
        @Override public List<String> getKnownCharacters() {return List.of("Maki Zenin");}

}
