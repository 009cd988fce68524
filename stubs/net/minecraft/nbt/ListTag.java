// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return 9; }

    /** getCompound: the compound at the index, or an empty one. */
    public CompoundTag m_128728_(int index) {
        // A negative index throws here; Minecraft gives an empty compound.
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** getString: the string at the index, or "". */
    public String m_128778_(int index) {
        return index < size() && get(index) instanceof StringTag tag ? tag.value : "";
    }
}
