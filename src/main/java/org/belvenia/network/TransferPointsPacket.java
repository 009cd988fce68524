/*
 * Moves points from the player who sent this request to another participant, who is identified by
 * UUID. The buffer constructor and toBytes encode the UUID and then the amount. handle runs the
 * transfer on the server's main thread. There it checks the amount, the target and the sender's
 * balance before it changes both profiles and sends the new totals back in SyncPointsPacket
 * messages.
 */
package org.belvenia.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;

public class TransferPointsPacket {
    private final UUID targetUuid;
    private final int amount;

    public TransferPointsPacket(UUID targetUuid, int amount) {
        this.targetUuid = targetUuid;
        this.amount = amount;
    }

    /**
     * Fields must be read in the order toBytes writes them, UUID first and then the int, or the
     * amount would be taken from the UUID's bytes.
     */
    public TransferPointsPacket(FriendlyByteBuf buf) {
        this.targetUuid = buf.m_130259_();
        this.amount = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130077_(targetUuid);
        buf.writeInt(amount);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // With no sending player there is no account to take points from, so the request is
            // dropped without a message.
            if (sender == null) return;

            if (amount <= 0) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] Invalid amount. You must transfer at least 1 point."));
                return;
            }
            if (sender.m_20148_().equals(targetUuid)) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] You cannot transfer points to yourself."));
                return;
            }

            CullingGameManager manager = CullingGameManager.get(sender.m_284548_());
            ParticipantProfile senderProfile = manager.getOrCreateProfile(sender.m_20148_());
            // The sender's profile is created if it is missing, but the target must already have
            // one; the target only has to be known to the manager, not online.
            ParticipantProfile targetProfile = manager.getAllProfiles().get(targetUuid);
            
            if (targetProfile == null) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] Transaction failed. Player not found."));
                return;
            }

            // Example: a sender with 10 points who sends 4 is left with 6, and the target gains 4;
            // sending 11 stops here and changes nothing.
            if (senderProfile.getPoints() < amount) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] Transaction failed. Insufficient points."));
                return;
            }

            // Process transfer
            senderProfile.setPoints(senderProfile.getPoints() - amount);
            targetProfile.setPoints(targetProfile.getPoints() + amount);
            manager.m_77762_();

            ModMessages.sendToPlayer(new SyncPointsPacket(senderProfile.getPoints()), sender);
            sender.m_213846_(Component.m_237113_("§a[Kogane] You have transferred " + amount + " points."));

            // An offline target still receives the points in its profile; the sync packet and the
            // message are sent only when this lookup finds a connected player.
            ServerPlayer targetPlayer = sender.m_284548_().m_7654_().m_6846_().m_11259_(targetUuid);
            if (targetPlayer != null) {
                ModMessages.sendToPlayer(new SyncPointsPacket(targetProfile.getPoints()), targetPlayer);
                targetPlayer.m_213846_(Component.m_237113_("§a[Kogane] You have received " + amount + " points from " + senderProfile.getPlayerName() + "."));
            }
        });
        // The packet is marked handled at once, while the queued work runs later on the main
        // thread.
        context.setPacketHandled(true);
        return true;
    }
}
