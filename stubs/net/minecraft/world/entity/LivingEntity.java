// Stand-in for Minecraft's LivingEntity: health, effects and death, which posts LivingDeathEvent.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float health = 20;

    protected LivingEntity(Level level, String name) { super(level, name); }

    /** removeAllEffects */
    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public List<MobEffectInstance> effects() { return effects; }

    /** setHealth */
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float health() { return health; }
    /** getMaxHealth */
    public float m_21233_() { return 20; }

    @Override public boolean m_6084_() { return health > 0; }

    /** damageSources */
    public DamageSources m_269291_() { return new DamageSources(); }

    /** hurt: at 0 health the entity dies and LivingDeathEvent is posted. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Takes the amount in full, with no armour, invulnerability time or hurt event, unlike
        // Minecraft.
        health = Math.max(0, health - amount);
        if (health == 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
}
