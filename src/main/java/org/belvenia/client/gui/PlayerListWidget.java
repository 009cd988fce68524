/*
 * Selectable participant list used by PlayerListScreen. Each row draws a highlight, a face from
 * the default skin for the player's UUID, the bold name, and a line with points, colony name and
 * rules added. A left click selects the row through the outer list, and PlayerListScreen reads
 * that selection when Transfer is pressed.
 */
package org.belvenia.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.belvenia.network.SyncPlayerListPacket;

public class PlayerListWidget extends ObjectSelectionList<PlayerListWidget.PlayerEntry> {

    public PlayerListWidget(Minecraft mc, int width, int height, int y0, int y1, int itemHeight) {
        super(mc, width, height, y0, y1, itemHeight);
    }

    /**
     * Entry point through which PlayerListScreen fills the list.
     */
    public void addPlayerEntry(PlayerEntry entry) {
        this.m_7085_(entry);
    }

    /**
     * A fixed 260 px row width, regardless of the width passed to the constructor.
     */
    @Override
    public int m_5759_() {
        return 260;
    }

    /**
     * An offset of 140 from half of f_93388_, which is 10 more than half the 260 row width.
     */
    @Override
    protected int m_5756_() {
        return (this.f_93388_ / 2) + 140;
    }

    public class PlayerEntry extends ObjectSelectionList.Entry<PlayerEntry> {
        public final SyncPlayerListPacket.PlayerInfo playerInfo;

        public PlayerEntry(SyncPlayerListPacket.PlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        /**
         * Only button 0 (left) selects; other buttons return false and leave the click unhandled.
         */
        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            if (button == 0) {
                PlayerListWidget.this.m_6987_(this);
                return true;
            }
            return false;
        }

        /**
         * The highlights extend 2 px past the row on every side, and a selected row's stronger
         * 0x55 white wins over the 0x22 hover tint. The 24x24 face drawn at left+5 ends at
         * left+29, so the text starts at left+35.
         */
        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTick) {
            Minecraft mc = Minecraft.m_91087_();

            // --- DESIGN DE SURVOL ---
            if (PlayerListWidget.this.m_93511_() == this) {
                // Cadre blanc si la case est cliquée
                graphics.m_280509_(left - 2, top - 2, left + width + 2, top + height + 2, 0x55FFFFFF);
            } else if (isMouseOver) {
                // Cadre gris si la souris passe dessus
                graphics.m_280509_(left - 2, top - 2, left + width + 2, top + height + 2, 0x22FFFFFF);
            }

            // --- TÊTE DU JOUEUR ---
            ResourceLocation skin = DefaultPlayerSkin.m_118627_(playerInfo.uuid);
            // Affiche la tête (en 8x8 pixels pour le visage, sur un tableau de 64x64)
            graphics.m_280411_(skin, left + 5, top + 2, 24, 24, 8.0F, 8.0F, 8, 8, 64, 64);

            // --- TEXTES SUR DEUX LIGNES ---
            // Ligne 1 : Nom du joueur (en gras)
            graphics.m_280056_(mc.f_91062_, "§l" + playerInfo.name, left + 35, top + 2, 0xFFFFFF, false);

            // Ligne 2 : Les autres infos
            String infoText = "§b" + playerInfo.points + " pts §7| " + playerInfo.colonyName + " | Rules: " + playerInfo.rulesAdded;
            // The second line sits 13 px below the name, and the colour codes make the points aqua
            // and the rest grey.
            graphics.m_280056_(mc.f_91062_, infoText, left + 35, top + 15, 0xAAAAAA, false);
        }

        /**
         * Unlike the drawn row, this gives just the player name with no formatting codes.
         */
        @Override
        public Component m_142172_() {
            return Component.m_237113_(playerInfo.name);
        }
    }
}
