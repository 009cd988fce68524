// Stand-in for Minecraft's LevelRenderer: a rebuild is printed.
package net.minecraft.client.renderer;

public class LevelRenderer {
    /** allChanged */
    public void m_109818_() { System.out.println("[client] world renderer rebuilt"); }
}
