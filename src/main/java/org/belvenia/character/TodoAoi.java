/*
 * Describes a level 13 team 1 character whose only extra advancement is black_flash and whose
 * starting list holds one pendant item.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class TodoAoi extends JjkCharacter {
    @Override public String getName() {return "Todo Aoi";}
        @Override public double getTechniqueId() {return 20;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 1;}
        @Override public String[] getExtraAdvancements() {
            // The trailing comma is legal in a Java array initializer and adds no element, so the
            // array still has length 1.
            return new String[]{"jujutsucraft:black_flash",}; 
        }
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            items.add(new ItemStack(JujutsucraftModItems.PENDANT_TODO_AOI.get()));
            return items; 
        }
        @Override public List<String> getKnownCharacters() {return List.of("Itadori Yuji");}

}
