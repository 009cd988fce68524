/*
 * Turns list data received from the server into screens. Each new screen opens over the current
 * one and keeps it as its parent, so Back or Cancel returns there.
 */
package org.belvenia.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.belvenia.network.SyncPlayerListPacket;
import org.belvenia.network.SyncSubstitutesPacket;

public class ClientPacketHandler {
    public static void handlePlayerListSync(List<SyncPlayerListPacket.PlayerInfo> players) {
        Minecraft mc = Minecraft.m_91087_();
        // If no screen is open when the data arrives, nothing is shown and the list is dropped.
        if (mc.f_91080_ != null) {
            mc.m_91152_(new PlayerListScreen(mc.f_91080_, players));
        }
    }

    public static void handleSubstituteListSync(List<SyncSubstitutesPacket.SubstituteInfo> substitutes) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ != null) {
            mc.m_91152_(new SubstituteListScreen(mc.f_91080_, substitutes));
        }
    }
}
