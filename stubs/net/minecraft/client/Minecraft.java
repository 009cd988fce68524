// Stand-in for Minecraft's client: the one local player and level, the open screen, the tab list
// and the integrated server the console host runs.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final LevelRenderer f_91060_ = new LevelRenderer();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public MinecraftServer server;
    public ClientPacketListener connection;

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** setScreen: a new screen is laid out for a 427 x 240 window. */
    public void m_91152_(Screen screen) {
        // The old screen gets no removed() call, unlike Minecraft.
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** getConnection */
    public ClientPacketListener m_91403_() { return connection; }
}
