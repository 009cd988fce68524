/*
 * Declares the mod's colony settings as a Forge config spec. A static block pushes one category,
 * defines three bounded integers and a list of colony names, then pops the category. Only after
 * that does it build SPEC, so every value must be defined before the build line.
 */
package org.belvenia.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class CullingConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue COLONY_COUNT;
    public static final ForgeConfigSpec.IntValue COLONY_RADIUS;
    public static final ForgeConfigSpec.IntValue COLONY_MAX_COORDINATE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> COLONY_NAMES;

    static {
        BUILDER.push("Colony Settings");

        COLONY_COUNT = BUILDER.comment("Number of colonies to generate (Max 20)")
                .defineInRange("colonyCount", 5, 1, 20);
        COLONY_RADIUS = BUILDER.comment("Radius of the colonies in blocks (Between 100 and 10 000)")
                .defineInRange("colonyRadius", 500, 100, 10000);
        COLONY_MAX_COORDINATE = BUILDER.comment("Maximum X and Z coordinate for random placement")
                .defineInRange("maxCoordinate", 5000, 1000, 1000000);

        // Each entry is accepted only if it is a String, and the five default names line up with
        // the default colony count of 5.
        COLONY_NAMES = BUILDER.comment("Names of the colonies")
                .defineList("colonyNames",
                        List.of("Tokyo No. 1 Colony", "Sendai Colony", "Tokyo No. 2 Colony", "Sakurajima Colony", "Lake Gosho Colony"),
                        obj -> obj instanceof String);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
