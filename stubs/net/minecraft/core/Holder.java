// Stand-in for Minecraft's Holder: a registered value with the tags it carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Holder<T> {
    private final T value;
    private final Set<TagKey<T>> tags;

    public Holder(T value, Set<TagKey<T>> tags) {
        this.value = value;
        this.tags = tags;
    }

    public T value() { return value; }

    /** is(tag) */
    public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
}
