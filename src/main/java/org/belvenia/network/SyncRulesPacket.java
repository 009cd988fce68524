/*
 * Carries the active rule names from server to client, as a count followed by one string per rule.
 * The client replaces ClientGameData.ACTIVE_RULES with the received list. It then asks the world
 * renderer to rebuild, so rule-dependent drawing picks up the change.
 */
package org.belvenia.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.belvenia.client.ClientGameData;

public class SyncRulesPacket {
    private final List<String> rules;

    public SyncRulesPacket(List<String> rules) { this.rules = rules; }
    public SyncRulesPacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.rules = new ArrayList<>();
        // Names stay plain strings here; nothing checks them against GameRule.
        for(int i = 0; i < size; i++) this.rules.add(buf.m_130277_());
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(rules.size());
        for(String r : rules) buf.m_130070_(r);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ClientGameData.ACTIVE_RULES.clear();
            ClientGameData.ACTIVE_RULES.addAll(rules);
            // ワールド描画を再構築する
            Minecraft mc = Minecraft.m_91087_();
            // When that field is null, the rules are still stored and only the refresh is skipped.
            if(mc.f_91060_ != null) {
                mc.f_91060_.m_109818_();
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
