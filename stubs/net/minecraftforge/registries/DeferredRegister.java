// Stand-in for Forge's DeferredRegister: entries are built and registered when the mod bus posts
// RegisterEvent.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final Map<String, T> values = new HashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        suppliers.put(name, supplier);
        return new RegistryObject<>(() -> (I) Objects.requireNonNull(values.get(name), "Registry Object not present: " + modId + ":" + name));
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        // Unlike Forge, which registers only when the event's registry key matches, this stub
        // registers every entry on any RegisterEvent.
        suppliers.forEach((name, supplier) -> values.put(name, registry.register(new ResourceLocation(modId, name), supplier.get())));
    }
}
