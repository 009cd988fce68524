/*
 * Sends the server's map of revealed players to a client, where each entry is a UUID with a
 * character name and a team id. The map is written as a count followed by UUID, name and team id
 * per entry, and read back into a new HashMap. On the client the shared REVEALED_PLAYERS map is
 * replaced wholesale, so any entry missing from a packet disappears.
 */
package org.belvenia.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.ClientGameData;

public class SyncRevealedPlayersPacket {
    private final Map<UUID, ClientGameData.RevealedIdentity> revealedMap;

    public SyncRevealedPlayersPacket(Map<UUID, ClientGameData.RevealedIdentity> revealedMap) {
        this.revealedMap = revealedMap;
    }

    public SyncRevealedPlayersPacket(FriendlyByteBuf buf) {
        this.revealedMap = new HashMap<>();
        // If a UUID appears twice in the stream, the later identity wins, since put overwrites.
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            UUID uuid = buf.m_130259_();
            String charName = buf.m_130277_();
            int teamId = buf.readInt();
            revealedMap.put(uuid, new ClientGameData.RevealedIdentity(charName, teamId));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(revealedMap.size());
        for (Map.Entry<UUID, ClientGameData.RevealedIdentity> entry : revealedMap.entrySet()) {
            buf.m_130077_(entry.getKey());
            buf.m_130070_(entry.getValue().characterName);
            buf.writeInt(entry.getValue().teamId);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Clearing first makes each packet the complete state rather than an addition.
            ClientGameData.REVEALED_PLAYERS.clear();
            ClientGameData.REVEALED_PLAYERS.putAll(revealedMap);
        });
        context.setPacketHandled(true);
        return true;
    }
}
