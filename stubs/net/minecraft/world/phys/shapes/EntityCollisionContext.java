// Stand-in for Minecraft's EntityCollisionContext: the entity that collides.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    private final Entity entity;

    public EntityCollisionContext(Entity entity) { this.entity = entity; }

    /** getEntity */
    public Entity m_193113_() { return entity; }
}
