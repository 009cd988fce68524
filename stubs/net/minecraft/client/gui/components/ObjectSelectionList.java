// Stand-in for Minecraft's ObjectSelectionList: rows, one of which may be selected; rendering
// draws each row.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Renderable {
    protected final int f_93388_;
    private final int top;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    /** addEntry */
    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> children() { return entries; }

    /** getSelected */
    public E m_93511_() { return selected; }

    /** setSelected */
    public void m_6987_(E entry) { selected = entry; }

    /** getRowWidth */
    public int m_5759_() { return 220; }

    /** getScrollbarPosition */
    protected int m_5756_() { return f_93388_ / 2 + 124; }

    /**
     * Draws every row from the top with no scrolling, ignores the height and bottom given, and
     * passes isMouseOver as false; Minecraft's list scrolls, draws only rows in view and
     * highlights the selected one.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = f_93388_ / 2 - m_5759_() / 2;
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).m_6311_(graphics, i, top + i * itemHeight, left, m_5759_(), itemHeight - 4, mouseX, mouseY, false, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        /** mouseClicked */
        public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

        /** render */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTick);

        /** getNarration */
        public abstract Component m_142172_();
    }
}
