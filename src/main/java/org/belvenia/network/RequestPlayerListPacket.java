/*
 * Empty client request answered with the list of active participants. The server walks every
 * stored profile and keeps those flagged as participants and seen within the last 120000 game
 * ticks. If a player is online, they are also dropped when their JujutsuCraft capability has a
 * PlayerCursePowerMAX of zero or less. Each kept profile becomes a PlayerInfo with name, points,
 * colony name and rule count, and the list goes back to the requester only.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.manager.CullingGameManager;

public class RequestPlayerListPacket {
    public RequestPlayerListPacket() {}
    /**
     * No payload: the buffer constructor and toBytes exist only to fit the channel's codec.
     */
    public RequestPlayerListPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            CullingGameManager manager = CullingGameManager.get(player.m_284548_());
            long currentTime = player.m_9236_().m_46467_();
            long fiveDaysInTicks = 120000L;

            List<SyncPlayerListPacket.PlayerInfo> activePlayers = new ArrayList<>();

            manager.getAllProfiles().forEach((uuid, profile) -> {
                if (!profile.isParticipant()) return;
                // For example, at game time 500000 a profile last seen at 370000 is 130000 ticks
                // old and skipped; one last seen at 390000 stays.
                if ((currentTime - profile.getLastOnlineTime()) > fiveDaysInTicks) return;

                ServerPlayer targetPlayer = player.m_284548_().m_7654_().m_6846_().m_11259_(uuid);

                // Offline profiles skip the capability check, so they are listed whatever their
                // stats. When the capability is absent, orElse(false) keeps the player.
                if (targetPlayer != null) {
                    boolean isHeavenlyRestricted = targetPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .map(c -> c.PlayerCursePowerMAX <= 0).orElse(false);
                    if (isHeavenlyRestricted) return;
                }

                int colonyId = profile.getCurrentColony();
                Colony colony = ColonyManager.getColonyById(colonyId);
                // A colony id with no matching colony is shown as "Outside".
                String arenaName = (colony != null) ? colony.getName() : "Outside";

                activePlayers.add(new SyncPlayerListPacket.PlayerInfo(
                        uuid,
                        profile.getPlayerName(),
                        profile.getPoints(),
                        arenaName,
                        profile.getRulesAdded()
                ));
            });

            ModMessages.sendToPlayer(new SyncPlayerListPacket(activePlayers), player);
        });
        return true;
    }
}
