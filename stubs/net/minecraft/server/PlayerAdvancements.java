// Stand-in for Minecraft's PlayerAdvancements: one player's progress.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

    /** getOrStartProgress */
    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
    }

    /** award */
    public boolean m_135988_(Advancement advancement, String criterion) {
        // Only records the criterion, whereas Minecraft also grants the rewards and announces the
        // advancement when it completes.
        return m_135996_(advancement).grant(criterion);
    }

    /** revoke */
    public boolean m_135998_(Advancement advancement, String criterion) {
        return m_135996_(advancement).revoke(criterion);
    }

    /** The ids of the advancements that are done. */
    public String done() {
        return progress.entrySet().stream().filter(e -> e.getValue().m_8193_())
                .map(e -> e.getKey().m_138327_().toString()).toList().toString();
    }
}
