// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement are done.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Empty criteria count as done here, unlike Minecraft, where no requirements means not done.
 */
public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(List<String> criteria) { this.criteria = criteria; }

    public boolean grant(String criterion) { return criteria.contains(criterion) && done.add(criterion); }

    public boolean revoke(String criterion) { return done.remove(criterion); }

    /** isDone */
    public boolean m_8193_() { return done.containsAll(criteria); }
    /** hasProgress */
    public boolean m_8206_() { return !done.isEmpty(); }

    /** getRemainingCriteria */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>(criteria);
        remaining.removeAll(done);
        return remaining;
    }

    /** getCompletedCriteria */
    public Iterable<String> m_8220_() { return new ArrayList<>(done); }
}
