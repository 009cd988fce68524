/*
 * Owns the mod's single Forge SimpleChannel and the send helpers the packet classes call. register
 * must run before any send, since INSTANCE is null until then. Each message class is registered
 * with its direction, its buffer constructor as decoder, toBytes as encoder and handle as the
 * main-thread consumer. Request and Execute packets and the rule and transfer packets go client to
 * server, while Sync packets go server to client.
 */
package org.belvenia.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Set once by register; every send method reads it.
     */
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;
    /**
     * Ids follow registration order starting at 0, so adding or reordering the lines below shifts
     * every later id, and both sides must run the same register code.
     */
    private static int id() { return packetId++; }

    public static void register() {
        SimpleChannel net = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("belvenia", "messages"))
                .networkProtocolVersion(() -> "1.0").clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).simpleChannel();
        INSTANCE = net;

        net.messageBuilder(RequestPlayerListPacket.class, id(), NetworkDirection.PLAY_TO_SERVER).decoder(RequestPlayerListPacket::new).encoder(RequestPlayerListPacket::toBytes).consumerMainThread(RequestPlayerListPacket::handle).add();
        net.messageBuilder(SyncPlayerListPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncPlayerListPacket::new).encoder(SyncPlayerListPacket::toBytes).consumerMainThread(SyncPlayerListPacket::handle).add();
        net.messageBuilder(TransferPointsPacket.class, id(), NetworkDirection.PLAY_TO_SERVER).decoder(TransferPointsPacket::new).encoder(TransferPointsPacket::toBytes).consumerMainThread(TransferPointsPacket::handle).add();
        net.messageBuilder(AddRulePacket.class, id(), NetworkDirection.PLAY_TO_SERVER).decoder(AddRulePacket::new).encoder(AddRulePacket::toBytes).consumerMainThread(AddRulePacket::handle).add();
        net.messageBuilder(SyncRulesPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncRulesPacket::new).encoder(SyncRulesPacket::toBytes).consumerMainThread(SyncRulesPacket::handle).add();
        net.messageBuilder(RequestSubstitutesPacket.class, id(), NetworkDirection.PLAY_TO_SERVER).decoder(RequestSubstitutesPacket::new).encoder(RequestSubstitutesPacket::toBytes).consumerMainThread(RequestSubstitutesPacket::handle).add();
        net.messageBuilder(SyncSubstitutesPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncSubstitutesPacket::new).encoder(SyncSubstitutesPacket::toBytes).consumerMainThread(SyncSubstitutesPacket::handle).add();
        net.messageBuilder(ExecuteSubstitutionPacket.class, id(), NetworkDirection.PLAY_TO_SERVER).decoder(ExecuteSubstitutionPacket::new).encoder(ExecuteSubstitutionPacket::toBytes).consumerMainThread(ExecuteSubstitutionPacket::handle).add();
        net.messageBuilder(SyncPointsPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncPointsPacket::new).encoder(SyncPointsPacket::toBytes).consumerMainThread(SyncPointsPacket::handle).add();
        net.messageBuilder(SyncGameStatePacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncGameStatePacket::new).encoder(SyncGameStatePacket::toBytes).consumerMainThread(SyncGameStatePacket::handle).add();
        net.messageBuilder(SyncRevealedPlayersPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncRevealedPlayersPacket::new).encoder(SyncRevealedPlayersPacket::toBytes).consumerMainThread(SyncRevealedPlayersPacket::handle).add();
    }

    public static <MSG> void sendToServer(MSG message) { INSTANCE.sendToServer(message); }
    /**
     * Targets exactly one player through the PLAYER distributor.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) { INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message); }
    /**
     * Sends one copy to each player in the server's player list. With no players, nothing is sent.
     */
    public static <MSG> void sendToAllPlayers(MSG message, MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) { sendToPlayer(message, player); }
    }
}
