/*
 * Server handler for a participant who pays 100 points to leave the game by forcing another player
 * in as a substitute. The target UUID is looked up among online players and rechecked against the
 * same rules RequestSubstitutesPacket uses to build the candidate list, since things may have
 * changed since that list was sent. The payment only goes through when the sender stands inside a
 * colony and has at least 100 points. Then the cost is taken and the sender's participant flag is
 * cleared and saved. The substitute is dropped at a random spawn point of that colony, and the
 * sender is moved to the level's spawn on the surface.
 */
package org.belvenia.network;

import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;

public class ExecuteSubstitutionPacket {
    private final UUID targetUuid;

    public ExecuteSubstitutionPacket(UUID targetUuid) { this.targetUuid = targetUuid; }
    public ExecuteSubstitutionPacket(FriendlyByteBuf buf) { this.targetUuid = buf.m_130259_(); }
    public void toBytes(FriendlyByteBuf buf) { buf.m_130077_(targetUuid); }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            ServerLevel level = sender.m_284548_();
            // Null when the chosen player has left the server since the list was built.
            ServerPlayer target = level.m_7654_().m_6846_().m_11259_(targetUuid);

            if (target == null) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] The selected substitute is no longer available."));
                return;
            }

            CullingGameManager manager = CullingGameManager.get(level);
            ParticipantProfile senderProfile = manager.getOrCreateProfile(sender.m_20148_());
            Colony senderColony = ColonyManager.getColonyAt(sender.m_20185_(), sender.m_20189_());

            ParticipantProfile targetProfile = manager.getOrCreateProfile(target.m_20148_());
            // A target is refused if it is the sender, stands inside any colony, or is already a
            // participant. Because getOrCreateProfile ran above, the target has a stored profile
            // even when refused.
            if (target.m_20148_().equals(sender.m_20148_())
                    || ColonyManager.getColonyAt(target.m_20185_(), target.m_20189_()) != null
                    || targetProfile.isParticipant()) {
                sender.m_213846_(Component.m_237113_("§c[Kogane] The selected substitute is no longer available."));
                return;
            }

            // If the sender is outside every colony or has fewer than 100 points, nothing changes
            // and no message is sent.
            if (senderColony != null && senderProfile.getPoints() >= 100) {

                senderProfile.setPoints(senderProfile.getPoints() - 100);
                ModMessages.sendToPlayer(new SyncPointsPacket(senderProfile.getPoints()), sender);

                senderProfile.setParticipant(false);
                manager.m_77762_();

                teleportPlayerToColony(target, senderColony, level);
                target.m_213846_(Component.m_237113_("§c[Kogane] You have been forced into the Culling Game as a substitute!"));

                // The sender lands one block above the WORLD_SURFACE height at the spawn
                // position's x and z.
                BlockPos spawnPos = level.m_220360_();
                int safeY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, spawnPos.m_123341_(), spawnPos.m_123343_());
                sender.m_6021_(spawnPos.m_123341_(), safeY + 1.0D, spawnPos.m_123343_());

                sender.m_213846_(Component.m_237113_("§a[Kogane] Substitution successful. You are no longer a participant."));
            }
        });
        context.setPacketHandled(true);
        return true;
    }

    /**
     * Picks one of the first nine spawn rows at random: nextInt(9) gives 0 to 8, so getSpawnPoints
     * must supply at least nine rows or the index throws. Each row is read as x at index 0 and z
     * at index 1.
     */
    private void teleportPlayerToColony(ServerPlayer player, Colony colony, ServerLevel level) {
        Random random = new Random();
        double[][] predefinedSpawns = colony.getSpawnPoints();
        int spawnIndex = random.nextInt(9);
        double spawnX = predefinedSpawns[spawnIndex][0];
        double spawnZ = predefinedSpawns[spawnIndex][1];
        int highestY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, (int)spawnX, (int)spawnZ);
        // A surface at most 10 above the level's minimum height falls back to 100. For example,
        // with a surface of -60 and a minimum of -64, -60 <= -54, so y becomes 100 and the player
        // is placed at 150.
        if (highestY <= level.m_141937_() + 10) {
            highestY = 100;
        }
        // The substitute is moved into the colony's level, wherever they were.
        player.m_8999_(level, spawnX, highestY + 50.0D, spawnZ, player.m_146908_(), player.m_146909_());
    }
}
