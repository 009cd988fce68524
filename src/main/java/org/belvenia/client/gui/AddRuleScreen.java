/*
 * Shows one button per rule with a positive cost that is not yet in ClientGameData.ACTIVE_RULES.
 * Clicking one sends an AddRulePacket carrying the rule's constant name and closes every screen,
 * while Back returns to the screen that opened this one. Whether the rule is accepted is left to
 * the server, and this screen keeps no state besides its parent.
 */
package org.belvenia.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.belvenia.client.ClientGameData;
import org.belvenia.manager.CullingRuleManager;
import org.belvenia.network.AddRulePacket;
import org.belvenia.network.ModMessages;

public class AddRuleScreen extends Screen {
    private final Screen parentScreen;

    public AddRuleScreen(Screen parentScreen) {
        super(Component.m_237113_("Add a New Rule"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Buttons stack 25 px apart from y=60, so three eligible rules land at 60, 85 and 110.
        int startY = 60;

        for (CullingRuleManager.GameRule rule : CullingRuleManager.GameRule.values()) {
            // On affiche la règle si elle a un coût > 0 ET qu'elle n'est pas encore active
            if (rule.cost > 0 && !ClientGameData.ACTIVE_RULES.contains(rule.name())) {
                // The name field labels the button, while name() is the constant name that is both
                // sent to the server and compared with ACTIVE_RULES.
                String buttonText = rule.name + " (" + rule.cost + " pts)";

                this.m_142416_(Button.m_253074_(Component.m_237113_(buttonText), button -> {
                    ModMessages.sendToServer(new AddRulePacket(rule.name()));
                    // Passing null closes the menu entirely instead of returning to the parent.
                    if (this.f_96541_ != null) this.f_96541_.m_91152_(null); // Fermeture directe
                }).m_252987_(centerX - 100, startY, 200, 20).m_253136_());

                startY += 25;
            }
        }

        // Bouton Retour
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parentScreen);
        }).m_252987_(centerX - 100, this.f_96544_ - 30, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280137_(this.f_96547_, "§l" + this.f_96539_.getString(), this.f_96543_ / 2, 20, 0xFFFFFF);
        graphics.m_280137_(this.f_96547_, "§7Select a rule to propose to the Game Master.", this.f_96543_ / 2, 35, 0xAAAAAA);
    }
}
