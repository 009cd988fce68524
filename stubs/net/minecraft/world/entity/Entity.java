// Stand-in for Minecraft's Entity: identity, level, position, facing, motion and persistent data.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;

public abstract class Entity {
    private Level level;
    private final String name;
    private final UUID uuid;
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean crouching;

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        // Derived from the name, as for an offline player, whereas Minecraft gives other entities
        // a random UUID.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getX */
    public double m_20185_() { return x; }
    /** getY */
    public double m_20186_() { return y; }
    /** getZ */
    public double m_20189_() { return z; }
    /** level */
    public Level m_9236_() { return level; }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity into another level, facing the given way. */
    protected void changeLevel(Level level, float yRot, float xRot) {
        this.level = level;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** getYRot */
    public float m_146908_() { return yRot; }
    /** getXRot */
    public float m_146909_() { return xRot; }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return motion; }
    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /** setOnGround */
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean onGround() { return onGround; }
    /** resetFallDistance: the stand-in has no fall damage, so there is nothing to reset. */
    public void m_183634_() {
    }
    /** isCrouching */
    public boolean m_6047_() { return crouching; }
    public void setCrouching(boolean crouching) { this.crouching = crouching; }
    /** isAlive */
    public boolean m_6084_() { return true; }
    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** getName */
    public Component m_7755_() { return Component.m_237113_(name); }
    /** getScoreboardName */
    public String m_6302_() { return name; }

    /** distanceTo */
    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
    }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Always empty in this stub, unlike Forge, where attached providers can supply a capability.
     */
    public <T> Optional<T> getCapability(Capability<T> capability, Object side) { return Optional.empty(); }
}
