/*
 * Server-to-client carrier for the participant list built by RequestPlayerListPacket. Encoding
 * writes a count, then for each player the UUID, name, points, colony name and rule count.
 * Decoding reads the same fields in the same order, so the two methods must change together. On
 * receipt, the list is handed to the client GUI handler on the main thread.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.gui.ClientPacketHandler;

public class SyncPlayerListPacket {
    /**
     * On the server this holds the list passed in; when decoded, it is a fresh ArrayList.
     */
    public final List<PlayerInfo> players;

    // PlayerInfo構造体
    public static class PlayerInfo {
        public final UUID uuid;
        public final String name;
        public final int points;
        public final String colonyName;
        public final int rulesAdded;

        public PlayerInfo(UUID uuid, String name, int points, String colonyName, int rulesAdded) {
            this.uuid = uuid;
            this.name = name;
            this.points = points;
            this.colonyName = colonyName;
            this.rulesAdded = rulesAdded;
        }
    }

    public SyncPlayerListPacket(List<PlayerInfo> players) {
        this.players = players;
    }

    public SyncPlayerListPacket(FriendlyByteBuf buf) {
        // The int count drives the loop. The reads inside the PlayerInfo arguments rely on Java
        // evaluating arguments left to right to match the write order.
        int size = buf.readInt();
        this.players = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            players.add(new PlayerInfo(
                    buf.m_130259_(),
                    buf.m_130277_(),
                    buf.readInt(),
                    buf.m_130277_(),
                    buf.readInt()
            ));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(players.size());
        for (PlayerInfo p : players) {
            buf.m_130077_(p.uuid);
            buf.m_130070_(p.name);
            buf.writeInt(p.points);
            buf.m_130070_(p.colonyName);
            buf.writeInt(p.rulesAdded);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // クライアント側のGUI更新ロジックへ接続
            ClientPacketHandler.handlePlayerListSync(players);
        });
        context.setPacketHandled(true);
        return true;
    }
}
