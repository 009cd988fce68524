/*
 * Keeps one static, shared list of colonies. Lookups scan it in insertion order, either by id or
 * for the first colony whose circle contains a point.
 */
package org.belvenia.colony;

import java.util.ArrayList;
import java.util.List;

public class ColonyManager {
    public static final List<Colony> COLONIES = new ArrayList<>();

    public static Colony getColonyById(int id) {
        // Id 0 never matches, even if a colony in the list has that id.
        if (id == 0) return null;
        for (Colony colony : COLONIES) {
            if (colony.getId() == id) {
                return colony;
            }
        }
        return null;
    }

    public static Colony getColonyAt(double x, double z) {
        for (Colony colony : COLONIES) {
            if (colony.isInside(x, z)) {
                return colony;
            }
        }
        return null;
    }

    public static List<Colony> getColonies() {
        return COLONIES;
    }
}
