package org.belvenia.utils;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Handles capability-based lookups for JujutsuCraft-specific logic.
 */
public class JujutsuCompat {

    /**
     * Returns false for null entities and for entities without the capability, so only entities
     * that carry it can count as restricted.
     */
    public static boolean isHeavenlyRestricted(Entity entity) {
        if (entity == null) return false;

        // Use the mod's capability system: no maximum cursed energy means heavenly restricted.
        return entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(capability -> capability.PlayerCursePowerMAX <= 0.0)
                .orElse(false);
    }
}
