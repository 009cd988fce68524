// Stand-in for Minecraft's CompoundTag: named tags; a missing or wrongly typed key reads as 0,
// false, "" or an empty tag, as in the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    /** put */
    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    /** putLong */
    public void m_128356_(String key, long value) { tags.put(key, new ValueTag((byte) 4, value)); }
    /** putUUID */
    public void m_128362_(String key, UUID value) { tags.put(key, new ValueTag((byte) 11, value)); }
    /** putBoolean */
    public void m_128379_(String key, boolean value) { tags.put(key, new ValueTag((byte) 1, (byte) (value ? 1 : 0))); }
    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, new ValueTag((byte) 3, value)); }
    /** putDouble */
    public void m_128347_(String key, double value) { tags.put(key, new ValueTag((byte) 6, value)); }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag tag && tag.value() instanceof Number n ? n : 0;
    }

    /** getLong */
    public long m_128454_(String key) { return number(key).longValue(); }
    /** getInt */
    public int m_128451_(String key) { return number(key).intValue(); }
    /** getDouble */
    public double m_128459_(String key) { return number(key).doubleValue(); }
    /** getBoolean */
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    /** getUUID */
    public UUID m_128342_(String key) {
        // A missing UUID gives null here; Minecraft throws instead.
        return tags.get(key) instanceof ValueTag tag && tag.value() instanceof UUID uuid ? uuid : null;
    }

    /** getString */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value : ""; }

    /** getCompound */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /** getList: the list under the key when its elements have the given type id, else an empty list. */
    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)) return list;
        return new ListTag();
    }

    /** contains(key, type); type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) return false;
        return tag.getId() == type || (type == 99 && tag.getId() >= 1 && tag.getId() <= 6);
    }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** remove */
    public void m_128473_(String key) { tags.remove(key); }

    @Override public String toString() { return tags.toString(); }
}
