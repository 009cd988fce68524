// Stand-in for JujutsuCraft's advancements (data files in the real mod): those the characters
// use, one criterion each.
package net.mcreator.jujutsucraft.init;

import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class JujutsucraftModAdvancements {
    private static final List<String> NAMES = List.of("advancement_insect", "advancement_six_eyes",
            "anti_open_barrier_type_domain", "black_flash", "completely_physically_gifted",
            "mastery_domain_amplification", "mastery_domain_expansion", "mastery_falling_blossom_emotion",
            "mastery_open_barrier_type_domain", "mastery_simple_domain", "observation_of_the_soul",
            "reverse_cursed_technique_1", "reverse_cursed_technique_2", "sorcerer_grade_1",
            "sorcerer_grade_1_semi", "sorcerer_grade_2", "sorcerer_grade_2_semi", "sorcerer_grade_3",
            "sorcerer_grade_4", "sorcerer_grade_special");

    public static List<Advancement> all() {
        return NAMES.stream().map(name -> new Advancement(new ResourceLocation("jujutsucraft", name), List.of("unlocked"))).toList();
    }
}
