/*
 * Client request to buy a game rule with points. The rule name travels as a string. The server
 * handler, queued onto the main thread, resolves it to a GameRule constant and rejects unknown or
 * already-active rules. It then charges the sender's profile, counts the added rule, activates it
 * and records the change for saving. Last, it pushes the sender's new point total and broadcasts
 * the full active rule list and a chat announcement to every player.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.manager.CullingRuleManager;

public class AddRulePacket {
    private final String ruleName;

    public AddRulePacket(String ruleName) { this.ruleName = ruleName; }
    /**
     * Decoding mirrors toBytes: one string, the rule name exactly as the client sent it.
     */
    public AddRulePacket(FriendlyByteBuf buf) { this.ruleName = buf.m_130277_(); }
    public void toBytes(FriendlyByteBuf buf) { buf.m_130070_(ruleName); }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            CullingGameManager manager = CullingGameManager.get(player.m_284548_());
            ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
            CullingRuleManager ruleManager = manager.getRuleManager();

            // ルールのチェック
            try {
                // valueOf is case-sensitive and throws IllegalArgumentException for any name that
                // is not a constant. The catch below turns that into the "Invalid rule" message
                // before any points are taken.
                CullingRuleManager.GameRule rule = CullingRuleManager.GameRule.valueOf(ruleName);

                if (ruleManager.isRuleActive(rule)) {
                    player.m_213846_(Component.m_237113_("§c[Kogane] This rule is already active."));
                    return;
                }

                // The check uses >=, so an exact balance is enough: 50 points against a cost of 50
                // leaves 0.
                if (profile.getPoints() >= rule.cost) {
                    profile.setPoints(profile.getPoints() - rule.cost);
                    // Sent right after the deduction so the client's shown balance matches the
                    // stored one.
                    ModMessages.sendToPlayer(new SyncPointsPacket(profile.getPoints()), player);
                    profile.setRulesAdded(profile.getRulesAdded() + 1);
                    ruleManager.activateRule(rule);
                    manager.m_77762_(); // Save

                    List<String> activeRulesList = new ArrayList<>();
                    // The whole active set is sent by enum name, not just the new rule, because
                    // the client replaces its list outright on receipt.
                    for (CullingRuleManager.GameRule r : ruleManager.getActiveRules()) activeRulesList.add(r.name());

                    ModMessages.sendToAllPlayers(new SyncRulesPacket(activeRulesList), player.m_284548_().m_7654_());

                    for (ServerPlayer p : player.m_284548_().m_7654_().m_6846_().m_11314_()) {
                        p.m_213846_(Component.m_237113_("§e===================================="));
                        p.m_213846_(Component.m_237113_("§c[Kogane] A new rule has been added by " + profile.getPlayerName() + "!"));
                        p.m_213846_(Component.m_237113_("§f\"" + rule.description + "\""));
                        p.m_213846_(Component.m_237113_("§e===================================="));
                    }
                } else {
                    player.m_213846_(Component.m_237113_("§c[Kogane] Insufficient points to add this rule."));
                }
            } catch (IllegalArgumentException e) {
                player.m_213846_(Component.m_237113_("§c[Kogane] Invalid rule."));
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
