// Stand-in for Minecraft's LocalPlayer: the client's own player; what it is told is printed.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    /**
     * Printed, not shown in chat.
     */
    @Override
    public void m_213846_(Component message) { System.out.println("[" + m_6302_() + "] " + message.getString()); }
}
