// Stand-in for Minecraft's numeric and UUID tags: one value with its type id.
package net.minecraft.nbt;

record ValueTag(byte id, Object value) implements Tag {
    @Override public byte getId() { return id; }
}
