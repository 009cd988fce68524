/*
 * Describes a level 20 team 1 character with three extra advancement ids, one starting sword and
 * one known name.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class YutaOkkotsu extends JjkCharacter {
    @Override public String getName() {return "Yuta Okkotsu";}
        @Override public double getTechniqueId() {return 5;}
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 0;}
        /**
         * Priority is true, as it is for YukiTsukumo and Takaba on team 1.
         */
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 1;}
        /**
         * These are the same three ids that start YukiTsukumo's list, without its
         * observation_of_the_soul entry.
         */
        @Override public String[] getExtraAdvancements() {
            return new String[]{"jujutsucraft:mastery_domain_expansion",
                                "jujutsucraft:reverse_cursed_technique_1",
                                "jujutsucraft:reverse_cursed_technique_2"}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            // The count of 1 is explicit, and SWORD_OKKOTSU_YUTA.get() is resolved again on each
            // call.
            items.add(new ItemStack(JujutsucraftModItems.SWORD_OKKOTSU_YUTA.get(),1));
            return items; 
        }
        @Override public List<String> getKnownCharacters() {return List.of("Maki Zenin");}

}
