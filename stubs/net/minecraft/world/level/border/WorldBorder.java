// Stand-in for Minecraft's WorldBorder: centre and width.
package net.minecraft.world.level.border;

/**
 * Changes reach no listeners here, unlike the game.
 */
public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    /** setCenter */
    public void m_61949_(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    /** setSize */
    public void m_61917_(double size) { this.size = size; }

    @Override public String toString() { return "center " + centerX + " " + centerZ + ", width " + size; }
}
