// Stand-in for Minecraft's Inventory: the stacks a player holds.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    /** clearContent */
    public void m_6211_() { items.clear(); }

    /** add */
    public boolean m_36054_(ItemStack stack) { return items.add(stack); }

    @Override public String toString() { return items.toString(); }
}
