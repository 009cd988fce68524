// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    /** slow falling */
    public static final MobEffect f_19591_ = new MobEffect("slow_falling");
}
