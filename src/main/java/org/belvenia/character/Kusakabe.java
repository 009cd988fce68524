/*
 * Kusakabe: team 1, technique 31, profession 0, level 13, which maps to grade index 5, so grades
 * up to grade_1 are granted plus mastery_simple_domain.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Kusakabe extends JjkCharacter {
    @Override public String getName() { return "Kusakabe"; }
    @Override public double getTechniqueId() { return 31.0D; }
    @Override public double getLevel() { return 13.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return false; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_simple_domain"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One SWORD_KUSAKABE; the only known name is Miwa and no teams are set.
        items.add(new ItemStack(JujutsucraftModItems.SWORD_KUSAKABE.get(), 1));
        return items;
    }
    @Override public List<String> getKnownCharacters() { return List.of("Miwa"); }
}
