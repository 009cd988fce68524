// Stand-in for Minecraft's DamageSource: its kind and the entity behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
    /** getEntity */
    public Entity m_7639_() { return attacker; }
}
