// Stand-in for Minecraft's Holder: the tags a registered value carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Holder<T> {
    private final Set<TagKey<T>> tags;

    public Holder(Set<TagKey<T>> tags) { this.tags = tags; }

    /** is(tag) */
    public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
}
