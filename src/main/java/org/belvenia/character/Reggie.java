/*
 * Defines one team 4 character with profession 1 and no extra advancements or starting items. It
 * overrides neither known list, so both come from JjkCharacter.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Reggie extends JjkCharacter {
    @Override public String getName() {return "Reggie";}
        @Override public double getTechniqueId() {return 44;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 1;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 4;}
        /**
         * Returns a zero-length array rather than null, so callers can loop over it without a null
         * check.
         */
        @Override public String[] getExtraAdvancements() {return new String[0];}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }

}
