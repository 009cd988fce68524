/*
 * Sends a player's point total as one int. The buffer constructor mirrors toBytes, and handle
 * copies the value into ClientGameData.PLAYER_POINTS on the main thread.
 */
package org.belvenia.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.ClientGameData;

public class SyncPointsPacket {
    private final int points;

    public SyncPointsPacket(int points) { this.points = points; }
    public SyncPointsPacket(FriendlyByteBuf buf) { this.points = buf.readInt(); }
    public void toBytes(FriendlyByteBuf buf) { buf.writeInt(points); }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> ClientGameData.PLAYER_POINTS = points);
        // Marking the packet handled stops Forge from treating it as unhandled.
        context.setPacketHandled(true);
        return true;
    }
}
