/*
 * Lets the player pick a substitute from a server-sent list. Each entry gets a button, stacked 25
 * px apart from y=60, that sends an ExecuteSubstitutionPacket with that entry's uuid and then
 * closes all screens. Cancel returns to the parent. With an empty list only Cancel is added, and
 * rendering shows a red notice instead of the instructions.
 */
package org.belvenia.client.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.belvenia.network.ExecuteSubstitutionPacket;
import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncSubstitutesPacket;

public class SubstituteListScreen extends Screen {
    private final Screen parentScreen;
    private final List<SyncSubstitutesPacket.SubstituteInfo> substitutes;

    public SubstituteListScreen(Screen parentScreen, List<SyncSubstitutesPacket.SubstituteInfo> substitutes) {
        super(Component.m_237113_("Select a Substitute"));
        this.parentScreen = parentScreen;
        this.substitutes = substitutes;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int startY = 60;

        for (SyncSubstitutesPacket.SubstituteInfo sub : substitutes) {
            // Each lambda captures its own sub, so every button sends the uuid of the entry it was
            // built for.
            this.m_142416_(Button.m_253074_(Component.m_237113_(sub.name), button -> {
                // On dit au serveur de choisir ce joueur
                ModMessages.sendToServer(new ExecuteSubstitutionPacket(sub.uuid));
                // Passing null closes the whole menu rather than returning to the parent.
                if (this.f_96541_ != null) this.f_96541_.m_91152_(null);
            }).m_252987_(centerX - 100, startY, 200, 20).m_253136_());

            startY += 25;
        }

        // Bouton Retour
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parentScreen);
        }).m_252987_(centerX - 100, this.f_96544_ - 30, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280137_(this.f_96547_, "§l" + this.f_96539_.getString(), this.f_96543_ / 2, 20, 0xFFFFFF);

        // The empty notice goes at y=60, where the first button would have been; with entries
        // present, the hint goes at y=35 above them.
        if (substitutes.isEmpty()) {
            graphics.m_280137_(this.f_96547_, "§cNo players outside the colonies.", this.f_96543_ / 2, 60, 0xFFFFFF);
        } else {
            graphics.m_280137_(this.f_96547_, "§7Select a player to force into the game.", this.f_96543_ / 2, 35, 0xAAAAAA);
        }
    }
}
