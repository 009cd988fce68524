// Stand-in for Minecraft's EditBox: a text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox implements Renderable {
    private String value = "";

    /**
     * Ignores all its arguments; the box has no position or size here.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    /** getValue */
    public String m_94155_() { return value; }

    /** setValue */
    public void m_94144_(String value) { this.value = value; }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
