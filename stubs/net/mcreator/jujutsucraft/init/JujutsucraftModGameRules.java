// Stand-in for JujutsuCraft's game rules: the fame rule.
package net.mcreator.jujutsucraft.init;

import net.minecraft.world.level.GameRules;

public class JujutsucraftModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> JUJUTSU_GAIN_FAME = new GameRules.Key<>("jujutsuGainFame");
}
