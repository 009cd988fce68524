// Plain stand-in for JujutsuCraft's procedure that hands back Kenjaku's cursed spirits, whose
// game logic is not rebuilt here.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class GetoHappySetProcedure {
    public static void execute(Level world, double x, double y, double z, Entity entity) {
    }
}
