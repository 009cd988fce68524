/*
 * Answers a client request with the players who may be named as substitutes: every other online
 * player who stands outside all colonies and is not a participant. Each one is sent as a UUID and
 * display name to the requester alone. ExecuteSubstitutionPacket repeats these checks when a
 * choice comes back.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;

public class RequestSubstitutesPacket {
    public RequestSubstitutesPacket() {}
    public RequestSubstitutesPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            List<SyncSubstitutesPacket.SubstituteInfo> eligiblePlayers = new ArrayList<>();
            CullingGameManager manager = CullingGameManager.get(sender.m_284548_());

            for (ServerPlayer p : sender.m_284548_().m_7654_().m_6846_().m_11314_()) {
                if (p.m_20148_().equals(sender.m_20148_())) continue;
                // getOrCreateProfile creates a stored profile for any online player checked here
                // who had none.
                ParticipantProfile pProfile = manager.getOrCreateProfile(p.m_20148_());
                if (ColonyManager.getColonyAt(p.m_20185_(), p.m_20189_()) == null && !pProfile.isParticipant()) {
                    // The name comes from the player's current display component, not from the
                    // stored profile name.
                    eligiblePlayers.add(new SyncSubstitutesPacket.SubstituteInfo(p.m_20148_(), p.m_7755_().getString()));
                }
            }
            ModMessages.sendToPlayer(new SyncSubstitutesPacket(eligiblePlayers), sender);
        });
        context.setPacketHandled(true);
        return true;
    }
}
