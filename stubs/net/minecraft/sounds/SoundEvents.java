// Stand-in for Minecraft's SoundEvents: the three sounds the mod plays, named by their use here.
package net.minecraft.sounds;

import net.minecraftforge.registries.RegistryObject;

public class SoundEvents {
    /** the countdown tick */
    public static final RegistryObject<SoundEvent> f_12216_ = new RegistryObject<>(() -> new SoundEvent("minecraft:countdown"));
    /** the cage release */
    public static final SoundEvent f_11894_ = new SoundEvent("minecraft:release");
    /** the victory */
    public static final SoundEvent f_12496_ = new SoundEvent("minecraft:victory");
}
