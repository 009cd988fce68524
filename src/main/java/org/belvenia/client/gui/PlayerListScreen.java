/*
 * Displays the server-sent participant list in a scrollable PlayerListWidget with a Back button to
 * the parent screen. Only when RULE_10 is among the active rules does it also add a Transfer
 * button, which opens TransferScreen for the selected row. The player list is fixed at
 * construction, and the widget is rebuilt from it each time setup runs.
 */
package org.belvenia.client.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.belvenia.client.ClientGameData;
import org.belvenia.network.SyncPlayerListPacket;

public class PlayerListScreen extends Screen {
    private final Screen parentScreen;
    private final List<SyncPlayerListPacket.PlayerInfo> players;
    private PlayerListWidget listWidget;

    public PlayerListScreen(Screen parentScreen, List<SyncPlayerListPacket.PlayerInfo> players) {
        super(Component.m_237113_("Culling Game Participants"));
        this.parentScreen = parentScreen;
        this.players = players;
    }

    /**
     * The list spans y=40 to height-40 with 30 px rows, leaving the bottom 40 px for the buttons
     * at height-30.
     */
    @Override
    protected void m_7856_() {
        // On instancie ta liste personnalisée
        this.listWidget = new PlayerListWidget(f_96541_, this.f_96543_, this.f_96544_, 40, this.f_96544_ - 40, 30);

        // On ajoute juste les joueurs reçus du serveur
        for (SyncPlayerListPacket.PlayerInfo p : players) {
            // PlayerEntry is an inner class, so each entry is created through this widget instance
            // with listWidget.new, tying it to that list for selection.
            this.listWidget.addPlayerEntry(this.listWidget.new PlayerEntry(p));
        }

        this.m_142416_(listWidget);

        // Bouton Transfer : N'apparaît QUE si tu possèdes la RULE_10 !
        if (ClientGameData.ACTIVE_RULES.contains("RULE_10")) {
            // Transfer sits left of centre and Back right of it, both 100 px wide with a 10 px
            // gap; without RULE_10 the left slot stays empty.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Transfer"), button -> {
                // With no row selected the click does nothing; otherwise the selected entry's
                // PlayerInfo goes to TransferScreen, which uses its uuid and name.
                PlayerListWidget.PlayerEntry selected = listWidget.m_93511_();
                if (selected != null && this.f_96541_ != null) {
                    this.f_96541_.m_91152_(new TransferScreen(this, selected.playerInfo));
                }
            }).m_252987_(this.f_96543_ / 2 - 105, this.f_96544_ - 30, 100, 20).m_253136_());
        }

        // Bouton Retour
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parentScreen);
        }).m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 30, 100, 20).m_253136_());
    }
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280137_(this.f_96547_, "§l" + this.f_96539_.getString(), this.f_96543_ / 2, 15, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false; // Ouvre le menu SANS mettre le jeu en pause
    }
}
