/*
 * Megumi Fushiguro: priority character on team 1, technique 6, profession 0, level 11, which
 * reaches grade index 4, so grades up to grade_1_semi are granted along with domain expansion
 * mastery.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class MegumiFushiguro extends JjkCharacter {
    @Override public String getName() { return "Megumi Fushiguro"; }
    @Override public double getTechniqueId() { return 6.0D; }
    @Override public double getLevel() { return 11.0D; }
    @Override public double getProfession() { return 0.0D; }
    @Override public boolean isPriority() { return true; }
    @Override public int getTeam() { return 1; }

    @Override public String[] getExtraAdvancements() { return new String[]{"jujutsucraft:mastery_domain_expansion"}; }
    @Override public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();

        // One SWORD_BLACK; knows two names but no teams.
        items.add(new ItemStack(JujutsucraftModItems.SWORD_BLACK.get(), 1));
        return items;
    }
    @Override public List<String> getKnownCharacters() { return List.of("Itadori Yuji", "Gojo Satoru"); }
}
