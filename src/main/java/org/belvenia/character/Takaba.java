/*
 * Defines a team 1 character marked as priority, returning an empty advancement array and an
 * empty, mutable starting list.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Level 9, like Angel and TogeInumaki, and otherwise at the defaults for known lists.
 */
public class Takaba extends JjkCharacter {
    @Override public String getName() {return "Takaba";}
        @Override public double getTechniqueId() {return 17;}
        @Override public double getLevel() {return 9;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return true;}
        @Override public int getTeam() {return 1;}
        @Override public String[] getExtraAdvancements() {return new String[0];}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            return items; 
        }

}
