// Stand-in for Forge's IForgeRegistry: entries by id, and ids by entry.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> implements HolderGetter<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id silently replaces the entry here; Forge refuses duplicates.
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    @Override public Optional<T> get(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
}
