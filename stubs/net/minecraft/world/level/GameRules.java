// Stand-in for Minecraft's GameRules: boolean rules, all on until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46153_ = new Key<>("f_46153_");
    public static final Key<BooleanValue> f_46142_ = new Key<>("f_46142_");

    private final Map<Key<?>, BooleanValue> values = new HashMap<>();

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) values.computeIfAbsent(key, k -> new BooleanValue()); }

    public Map<Key<?>, BooleanValue> all() { return values; }

    public record Key<T>(String name) {
        @Override public String toString() { return name; }
    }

    public static class BooleanValue {
        /**
         * Every rule starts true here; in the game, some rules default to false.
         */
        private boolean value = true;

        /** set */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }

        public boolean get() { return value; }

        @Override public String toString() { return String.valueOf(value); }
    }
}
