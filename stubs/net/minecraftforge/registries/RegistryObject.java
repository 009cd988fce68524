// Stand-in for Forge's RegistryObject: the entry once it is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final Supplier<T> lookup;

    public RegistryObject(Supplier<T> lookup) { this.lookup = lookup; }

    @Override public T get() { return lookup.get(); }
}
