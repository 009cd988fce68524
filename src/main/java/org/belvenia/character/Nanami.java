/*
 * Nanami: team 1, technique 13, profession 0, level 13, so grades through grade_1 are granted plus
 * domain expansion mastery.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Nanami extends JjkCharacter {
    @Override public String getName() { return "Nanami"; }
    @Override public double getTechniqueId() { return 13.0D; }
    @Override public double getLevel() { return 13.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_domain_expansion"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // The single-argument constructor gives one WEAPON_NANAMI; no known names or teams are
        // set.
        items.add(new ItemStack(JujutsucraftModItems.WEAPON_NANAMI.get()));
        return items;
    }
}
