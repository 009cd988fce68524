package org.belvenia.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.belvenia.client.ClientGameData;
import org.belvenia.network.ModMessages;
import org.belvenia.network.RequestPlayerListPacket;
import org.belvenia.network.RequestSubstitutesPacket;
import org.belvenia.utils.JujutsuCompat;

/**
 * This is the hub menu. Its buttons depend on ACTIVE_RULES at the moment init runs, so rule
 * changes only show after the menu is reopened or resized.
 */
public class KoganeScreen extends Screen {

    public KoganeScreen() {
        super(Component.m_237113_("Kogane Menu"));
    }

    /**
     * Fonction centralisée pour ouvrir le menu.
     */
    public static void open() {
        // Without a local player there is no world to show the menu in, and nowhere to send the
        // messages.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Vérification 1 : Le jeu est-il lancé ?
        if (!ClientGameData.IS_GAME_ACTIVE) {
            player.m_213846_(Component.m_237113_("§c[Kogane] The Culling Game has not started yet."));
            return;
        }

        // Vérification 2 : Le joueur est-il sans énergie maudite ?
        if (JujutsuCompat.isHeavenlyRestricted(player)) {
            player.m_213846_(Component.m_237113_("§8[System] You possess no cursed energy. Kogane cannot manifest."));
            return;
        }

        // Si tout est OK, on ouvre l'interface
        Minecraft.m_91087_().m_91152_(new KoganeScreen());
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Bouton Players List (seulement si RULE_9 est active)
        if (ClientGameData.ACTIVE_RULES.contains("RULE_9")) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Players List"), button -> {
                // Sending needs a live connection. The server's reply opens the list through
                // ClientPacketHandler, not this button.
                if (this.f_96541_ != null && this.f_96541_.m_91403_() != null) {
                    // On demande la liste au serveur
                    ModMessages.sendToServer(new RequestPlayerListPacket());
                }
            }).m_252987_(centerX - 100, centerY - 25, 200, 20).m_253136_());
        }

        // Bouton Add a Rule
        this.m_142416_(Button.m_253074_(Component.m_237113_("Add a Rule (100 pts)"), button -> {
            // This screen is passed as the parent so that Back returns here.
            if (this.f_96541_ != null) this.f_96541_.m_91152_(new AddRuleScreen(this));
        }).m_252987_(centerX - 100, centerY + 5, 200, 20).m_253136_());

        // Bouton Leave Game (seulement si RULE_11 est active)
        if (ClientGameData.ACTIVE_RULES.contains("RULE_11")) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Leave Game (100 pts)"), button -> {
                // As with Players List, the substitute screen opens only when the reply arrives.
                if (this.f_96541_ != null && this.f_96541_.m_91403_() != null) {
                    // On demande la liste des remplaçants au serveur
                    ModMessages.sendToServer(new RequestSubstitutesPacket());
                }
            }).m_252987_(centerX - 100, centerY + 35, 200, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280137_(this.f_96547_, "§l" + this.f_96539_.getString(), this.f_96543_ / 2, 20, 0xFFFFFF);

        // Affiche tes points actuels en haut au centre !
        String pointsText = "Current Points: " + ClientGameData.PLAYER_POINTS;
        // The points are read every frame, so a point update shows without reopening the menu.
        graphics.m_280137_(this.f_96547_, "§e" + pointsText, this.f_96543_ / 2, 40, 0xFFFF55);
    }

    @Override
    public boolean m_7043_() {
        return false; // Ouvre le menu SANS mettre le jeu en pause
    }
}
