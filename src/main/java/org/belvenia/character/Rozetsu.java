/*
 * Describes a level 20 team 3 character through constant overrides, starting with one weapon item
 * and knowing only its own team.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Rozetsu extends JjkCharacter {
    @Override public String getName() {return "Rozetsu";}
        @Override public double getTechniqueId() {return 43;}
        /**
         * Level 20.0 as a double, the same level SmallPoxDeity returns on team 3.
         */
        @Override public double getLevel() {return 20;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 3;}
        @Override public String[] getExtraAdvancements() {return new String[]{"jujutsucraft:mastery_domain_expansion"};}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            // WEAPON_NANAMI.get() is resolved on every call, so each call depends on the
            // registered item being available.
            items.add(new ItemStack(JujutsucraftModItems.WEAPON_NANAMI.get(), 1));
            return items; 
        }
        @Override public List<Integer> getKnownTeams() {return List.of(3);}

}
