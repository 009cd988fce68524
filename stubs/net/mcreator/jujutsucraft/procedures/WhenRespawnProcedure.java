// Plain stand-in for JujutsuCraft's respawn procedure, whose game logic is not rebuilt here.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class WhenRespawnProcedure {
    public static void execute(Level world, double x, double y, double z, Entity entity) {
    }
}
