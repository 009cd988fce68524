// Stand-in for Minecraft's NBT Tag: every tag has a type id (1 byte, 3 int, 4 long, 6 double,
// 8 string, 9 list, 10 compound, 11 UUID) and can be written to a saved-data file.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    byte getId();
}
