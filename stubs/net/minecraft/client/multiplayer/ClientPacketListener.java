// Stand-in for Minecraft's ClientPacketListener: the tab list.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    public final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    /** getPlayerInfo */
    public PlayerInfo m_104949_(UUID uuid) { return players.get(uuid); }
}
