/*
 * Carries one flag, whether a game is active, to a client. The buffer constructor reads exactly
 * what toBytes writes, and handle stores the value in ClientGameData.IS_GAME_ACTIVE.
 */
package org.belvenia.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.ClientGameData;

public class SyncGameStatePacket {
    private final boolean isGameActive;

    public SyncGameStatePacket(boolean isGameActive) { this.isGameActive = isGameActive; }
    public SyncGameStatePacket(FriendlyByteBuf buf) { this.isGameActive = buf.readBoolean(); }
    public void toBytes(FriendlyByteBuf buf) { buf.writeBoolean(isGameActive); }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork runs the write on the main thread instead of the network thread.
        context.enqueueWork(() -> ClientGameData.IS_GAME_ACTIVE = isGameActive);
        context.setPacketHandled(true);
        return true;
    }
}
