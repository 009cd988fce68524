/*
 * Tracks which of four fixed game rules are active; each rule carries a display name, a
 * description and a cost of 100. This class only adds rules, and activating a rule that is already
 * active has no effect, because the set ignores duplicates.
 */
package org.belvenia.manager;

import java.util.HashSet;
import java.util.Set;

public class CullingRuleManager {

    public enum GameRule {
        RULE_9("Player Info", "Access info on names, points, and colonies.", 100),
        RULE_10("Point Transfer", "Transfer points between players.", 100),
        RULE_11("Substitution", "Leave the game for 100 pts by inviting a sub.", 100),
        RULE_12("Border Crossing", "Move freely across all colony borders.", 100);

        /**
         * This display name is separate from the constant name that Enum.name() returns, and the
         * saved data uses the constant name.
         */
        public final String name;
        public final String description;
        public final int cost;

        GameRule(String name, String description, int cost) {
            this.name = name;
            this.description = description;
            this.cost = cost;
        }
    }

    private final Set<GameRule> activeRules = new HashSet<>();

    public void activateRule(GameRule rule) {
        this.activeRules.add(rule);
    }

    public boolean isRuleActive(GameRule rule) {
        return this.activeRules.contains(rule);
    }

    public Set<GameRule> getActiveRules() {
        // Returns the live set, so changes made through it alter which rules count as active.
        return activeRules;
    }
}
