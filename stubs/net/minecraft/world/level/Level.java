// Stand-in for Minecraft's Level: a world on the server or the client side.
package net.minecraft.world.level;

public abstract class Level implements BlockGetter {
    /** isClientSide */
    public abstract boolean m_5776_();

    /** getGameTime */
    public abstract long m_46467_();
}
