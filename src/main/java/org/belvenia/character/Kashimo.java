/*
 * Kashimo: priority character on team 4 at level 20 (all seven grades), technique 7, profession 1,
 * with no extras and no known names or teams.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Kashimo extends JjkCharacter {
    @Override public String getName() { return "Kashimo"; }
    @Override public double getTechniqueId() { return 7.0D; }
    @Override public double getLevel() { return 20.0D; }
    @Override public double getProfession() { return 1.0D; }
    @Override public boolean isPriority() { return true; }
    @Override public int getTeam() { return 4; }

    @Override public String[] getExtraAdvancements() { return new String[]{}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One NYOI_STAFF is the only item added after the inventory call.
        items.add(new ItemStack(JujutsucraftModItems.NYOI_STAFF.get(), 1));
        return items;
    }
}
