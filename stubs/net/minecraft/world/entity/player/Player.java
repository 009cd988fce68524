// Stand-in for Minecraft's Player: an inventory and the capabilities mods attach to players.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    protected Player(Level level, String name) { super(level, name); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Optional<T> getCapability(Capability<T> capability, Object side) {
        // Every capability is made on first request; Forge gives an empty result for one never
        // attached.
        return Optional.of((T) capabilities.computeIfAbsent(capability, Capability::create));
    }
}
