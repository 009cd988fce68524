/*
 * Checks the rules behind the client's menus using the Minecraft object from m_91087_ and the
 * alice and bob players that TwoPlayerWorld provides. Each test starts from a local player named
 * Alice with no screen, then either opens KoganeScreen or passes a packet to its handle method
 * with alice as sender. Results are read from profiles, ClientGameData, the open screen's widgets
 * or a player's level and position. Static state such as ColonyManager.COLONIES and the
 * ClientGameData fields is set directly by the tests.
 */
package org.belvenia.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.UUID;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.ClientGameData;
import org.belvenia.client.gui.KoganeScreen;
import org.belvenia.client.gui.PlayerListWidget;
import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.CullingRuleManager;
import org.junit.jupiter.api.BeforeEach;
import org.belvenia.TwoPlayerWorld;
import org.junit.jupiter.api.Test;

/** The rules under the client's menus: who may open them, who is listed, what the server refuses. */
class ClientRulesTest extends TwoPlayerWorld {
    private final Minecraft client = Minecraft.m_91087_();

    /**
     * Resets the shared client before each test to this test's server, a fresh local player named
     * Alice and no open screen, so one test's client state does not reach the next.
     */
    @BeforeEach
    void localClient() {
        client.server = server;
        client.f_91074_ = new LocalPlayer(new ClientLevel(level), "Alice");
        client.f_91080_ = null;
    }

    /**
     * Zeroes the maximum curse power, which the tests below use to stand for a player without
     * cursed energy.
     */
    private static void restrict(net.minecraft.world.entity.Entity player) {
        player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow().PlayerCursePowerMAX = 0;
    }

    @Test
    void koganeOpensOnlyDuringAGameForPlayersWithCursedEnergy() {
        // With a game marked active, a local player whose maximum curse power is zero gets no
        // screen.
        ClientGameData.IS_GAME_ACTIVE = true;
        restrict(client.f_91074_);
        KoganeScreen.open();
        assertNull(client.f_91080_);
        // A new local player replaces the restricted one; with its capability untouched, the
        // screen opens.
        client.f_91074_ = new LocalPlayer(new ClientLevel(level), "Alice");
        KoganeScreen.open();
        assertInstanceOf(KoganeScreen.class, client.f_91080_);
    }

    @Test
    void playersListHoldsParticipantsSeenInFiveDaysWithCursedEnergy() {
        // After 130000 ticks, a five-day window of 5 × 24000 = 120000 ticks reaches back to 10000,
        // so recent at 10000 is the oldest time still listed and stale at 9999 falls just outside.
        for (int i = 0; i < 130000; i++) level.tickTime();
        // Bob is online at the latest time but restricted, so he is left out.
        restrict(bob);
        UUID stale = UUID.randomUUID();
        UUID recent = UUID.randomUUID();
        for (UUID uuid : List.of(alice.m_20148_(), bob.m_20148_(), stale, recent)) {
            // All four are marked participants; the extra profile made with a random UUID below is
            // not, so it is left out despite its recent time.
            profile(uuid).setParticipant(true);
            profile(uuid).setPlayerName(uuid.toString());
        }
        profile(alice.m_20148_()).setLastOnlineTime(130000);
        profile(bob.m_20148_()).setLastOnlineTime(130000);
        profile(stale).setLastOnlineTime(9999);
        profile(recent).setLastOnlineTime(10000);
        profile(UUID.randomUUID()).setLastOnlineTime(130000);
        // The screen must be open so the reply to the request fills its list, which is the first
        // widget.
        client.f_91080_ = new KoganeScreen();

        new RequestPlayerListPacket().handle(() -> new NetworkEvent.Context(alice));

        ObjectSelectionList<?> list = (ObjectSelectionList<?>) client.f_91080_.widgets().get(0);
        // The rows are sorted by UUID because their order is not part of the rule.
        List<UUID> shown = list.children().stream().map(entry -> ((PlayerListWidget.PlayerEntry) entry).playerInfo.uuid).sorted().toList();
        assertEquals(java.util.stream.Stream.of(alice.m_20148_(), recent).sorted().toList(), shown);
    }

    @Test
    void serverRefusesTransfersItCannotMake() {
        // Alice has 10 points; sending 50, sending to herself and sending to an unknown UUID are
        // all refused, so her balance stays 10.
        profile(alice.m_20148_()).setPoints(10);
        new TransferPointsPacket(bob.m_20148_(), 50).handle(() -> new NetworkEvent.Context(alice));
        new TransferPointsPacket(alice.m_20148_(), 5).handle(() -> new NetworkEvent.Context(alice));
        new TransferPointsPacket(UUID.randomUUID(), 5).handle(() -> new NetworkEvent.Context(alice));
        assertEquals(10, profile(alice.m_20148_()).getPoints());
        profile(bob.m_20148_());
        // Sending exactly her balance succeeds: 10 - 10 = 0 for alice, and bob gains 10.
        new TransferPointsPacket(bob.m_20148_(), 10).handle(() -> new NetworkEvent.Context(alice));
        assertEquals(0, profile(alice.m_20148_()).getPoints());
        assertEquals(10, profile(bob.m_20148_()).getPoints());
        // The client-side points value is expected to read 0, alice's new balance.
        assertEquals(0, ClientGameData.PLAYER_POINTS);
    }

    @Test
    void aSubstituteInAnotherDimensionIsBroughtIntoTheSendersColony() {
        // COLONIES is a static list, so it is cleared before this test and again afterwards to
        // keep this colony out of other tests.
        ColonyManager.COLONIES.clear();
        // Alice stands at the colony's coordinates, 2706 and -3892, with 100 points.
        ColonyManager.COLONIES.add(new Colony(1, "Sendai Colony", 2706, -3892, 100));
        alice.m_6021_(2706, 64, -3892);
        profile(alice.m_20148_()).setPoints(100);
        // Bob is moved into a second ServerLevel with its own storage directory, so he starts
        // outside alice's level.
        bob.m_8999_(new ServerLevel(server, new DimensionDataStorage(dir.resolve("nether"))), 0, 64, 0, 0, 0);
        new ExecuteSubstitutionPacket(bob.m_20148_()).handle(() -> new NetworkEvent.Context(alice));
        // Cleared before the assertions so a failing one cannot leave the colony in place.
        ColonyManager.COLONIES.clear();
        // Bob must end up in alice's level, with m_20186_() reading 114.0.
        assertSame(level, bob.m_9236_());
        assertEquals(114.0, bob.m_20186_());
    }

    @Test
    void anActiveOrUnknownRuleIsRefused() {
        // Alice has 500 points and RULE_9 is already active; adding RULE_9 again and adding the
        // unknown RULE_99 must both be refused, leaving her points and rule count unchanged.
        profile(alice.m_20148_()).setPoints(500);
        CullingGameManager.get(level).getRuleManager().activateRule(CullingRuleManager.GameRule.RULE_9);
        new AddRulePacket("RULE_9").handle(() -> new NetworkEvent.Context(alice));
        new AddRulePacket("RULE_99").handle(() -> new NetworkEvent.Context(alice));
        assertEquals(500, profile(alice.m_20148_()).getPoints());
        assertEquals(0, profile(alice.m_20148_()).getRulesAdded());
    }
}
