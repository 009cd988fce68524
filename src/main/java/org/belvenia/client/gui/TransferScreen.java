/*
 * Asks for a point amount to send to one chosen player. Confirm parses the text box, and only a
 * positive integer produces a TransferPointsPacket with the target's uuid, after which all screens
 * close. Cancel returns to the parent list.
 */
package org.belvenia.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncPlayerListPacket;
import org.belvenia.network.TransferPointsPacket;

public class TransferScreen extends Screen {
    private final Screen parentScreen;
    private final SyncPlayerListPacket.PlayerInfo targetPlayer;
    private EditBox amountInput;

    public TransferScreen(Screen parentScreen, SyncPlayerListPacket.PlayerInfo targetPlayer) {
        super(Component.m_237113_("Transfer Points"));
        this.parentScreen = parentScreen;
        this.targetPlayer = targetPlayer;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Champ de texte pour écrire le montant
        this.amountInput = new EditBox(this.f_96547_, centerX - 50, centerY - 20, 100, 20, Component.m_237113_("Amount"));
        this.m_142416_(amountInput);

        // Bouton Confirmer
        this.m_142416_(Button.m_253074_(Component.m_237113_("Confirm"), button -> {
            try {
                // For example, "25" sends 25, while "0" or "-5" does nothing and leaves the box
                // and screen as they are. Non-integer text, empty input or a value past the int
                // range, such as "abc" or "99999999999", throws and clears the box.
                int amount = Integer.parseInt(amountInput.m_94155_());
                if (amount > 0) {
                    ModMessages.sendToServer(new TransferPointsPacket(targetPlayer.uuid, amount));
                    this.f_96541_.m_91152_(null); // Ferme le tout
                }
            } catch (NumberFormatException e) {
                amountInput.m_94144_(""); // Reset si l'input est n'importe quoi
            }
        }).m_252987_(centerX - 105, centerY + 10, 100, 20).m_253136_());

        // Bouton Annuler (retour à la liste)
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> {
            this.f_96541_.m_91152_(parentScreen);
        }).m_252987_(centerX + 5, centerY + 10, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // The recipient label sits 45 px above centre, over the input box whose top is 20 px above
        // centre.
        graphics.m_280137_(this.f_96547_, "§lRecipient: " + targetPlayer.name, this.f_96543_ / 2, this.f_96544_ / 2 - 45, 0xFFFFFF);
    }
}
