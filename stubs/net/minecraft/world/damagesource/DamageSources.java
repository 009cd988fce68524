// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    /** generic kill */
    public DamageSource m_269425_() { return new DamageSource("genericKill", null); }
}
