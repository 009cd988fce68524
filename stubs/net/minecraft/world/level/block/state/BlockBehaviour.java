// Stand-in for Minecraft's BlockBehaviour: block properties, of which only collision is used here.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        boolean collides = true;

        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** map colour */
        public Properties m_284180_(MapColor color) { return this; }
        /** strength (destroy time, explosion resistance) */
        public Properties m_60913_(float destroyTime, float resistance) { return this; }
        public Properties m_222994_() { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60988_() { return this; }

        public Properties noCollision() {
            collides = false;
            return this;
        }

        public boolean collides() { return collides; }
    }
}
