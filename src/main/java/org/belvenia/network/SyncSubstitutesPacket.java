/*
 * Returns the substitute candidates found by RequestSubstitutesPacket to the requesting client.
 * The wire form is a count, then a UUID and name for each candidate, read back in the same order.
 * On receipt, the list goes to the client GUI handler on the main thread.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.gui.ClientPacketHandler;

public class SyncSubstitutesPacket {
    private final List<SubstituteInfo> players;

    /**
     * One selectable candidate. The UUID identifies the player to ExecuteSubstitutionPacket; the
     * name is for display.
     */
    public static class SubstituteInfo {
        public final UUID uuid;
        public final String name;
        public SubstituteInfo(UUID uuid, String name) { this.uuid = uuid; this.name = name; }
    }

    public SyncSubstitutesPacket(List<SubstituteInfo> players) { this.players = players; }
    public SyncSubstitutesPacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.players = new ArrayList<>();
        // An empty list encodes as a count of 0 and decodes back to an empty list.
        for (int i = 0; i < size; i++) players.add(new SubstituteInfo(buf.m_130259_(), buf.m_130277_()));
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(players.size());
        for (SubstituteInfo p : players) { buf.m_130077_(p.uuid); buf.m_130070_(p.name); }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> ClientPacketHandler.handleSubstituteListSync(players));
        context.setPacketHandled(true);
        return true;
    }
}
