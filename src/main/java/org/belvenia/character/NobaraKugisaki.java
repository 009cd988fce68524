/*
 * Describes one character entirely through constant overrides of JjkCharacter, with its starting
 * gear created fresh on each call.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class NobaraKugisaki extends JjkCharacter {
    @Override public String getName() {return "Nobara Kugisaki";}
        /**
         * The return type is double, so the literal 34 widens to 34.0 for callers.
         */
        @Override public double getTechniqueId() {return 34;}
        @Override public double getLevel() {return 13;}
        @Override public double getProfession() {return 0;}
        @Override public boolean isPriority() {return false;}
        @Override public int getTeam() {return 1;}
        @Override public String[] getExtraAdvancements() {return new String[]{"jujutsucraft:observation_of_the_soul"};}
        @Override public List<ItemStack> getStartingItems() {
            List<ItemStack> items = new ArrayList<>();
            items.add(new ItemStack(JujutsucraftModItems.HAMMER.get(),1));
            // Gives one stack of 128 nails, with the item looked up through get() each time the
            // list is built.
            items.add(new ItemStack(JujutsucraftModItems.NAIL.get(),128));
            return items;
        }
        @Override public List<String> getKnownCharacters() {return List.of("Itadori Yuji", "Megumi Fushiguro");}

}
