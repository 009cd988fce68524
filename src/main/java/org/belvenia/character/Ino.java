/*
 * Fixed JjkCharacter profile for Ino: technique id 40, level 13, profession 0, team 1 and not a
 * priority pick, with no extra advancements and Nanami as the only known character.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.item.ItemStack;

public class Ino extends JjkCharacter {
    @Override
    public String getName() {
        return "Ino";
    }

    @Override
    public double getTechniqueId() {
        return 40;
    }

    @Override
    public double getLevel() {
        return 13;
    }

    @Override
    public double getProfession() {
        return 0;
    }

    @Override
    public boolean isPriority() {
        return false;
    }

    @Override
    public int getTeam() {
        return 1;
    }

    @Override
    public String[] getExtraAdvancements() {
        return new String[]{};
    }

    @Override
    public List<ItemStack> getStartingItems() {
        List<ItemStack> items = new ArrayList<>();
        // One WEAPON_NANAMI stack with an explicit count of 1. The RegistryObject is read on each
        // call, so jujutsucraft's items must already be registered.
        items.add(new ItemStack(JujutsucraftModItems.WEAPON_NANAMI.get(), 1));
        return items;
    }

    @Override
    public List<String> getKnownCharacters() {
        return List.of("Nanami");
    }
}
