package org.belvenia.worldgen;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.config.CullingConfig;

/**
 * Finds suitable, non-overlapping land locations and populates ColonyManager.
 */
public class ColonyGenerator {

    /**
     * Replaces any existing colonies; colonies that find no spot are skipped, so fewer than count
     * may exist, while ids still follow the loop index.
     */
    public static void generateColonies(ServerLevel level) {
        int count = CullingConfig.COLONY_COUNT.get();
        int radius = CullingConfig.COLONY_RADIUS.get();
        List<? extends String> names = CullingConfig.COLONY_NAMES.get();
        int maxCoord = CullingConfig.COLONY_MAX_COORDINATE.get();

        ColonyManager.COLONIES.clear();
        Random random = new Random();

        System.out.println("[Kogane] Starting procedural colony generation...");

        for (int i = 0; i < count; i++) {
            // Names past the end of the configured list fall back to a numbered name.
            String name = (i < names.size()) ? names.get(i) : "Colony " + (i + 1);
            
            boolean foundLocation = false;
            int attempts = 0;
            int finalX = 0;
            int finalZ = 0;

            // Try to find a suitable location up to 50 times
            while (!foundLocation && attempts < 50) {
                // Coordinates fall in [-maxCoord, maxCoord - 1]; maxCoord must be positive for
                // nextInt.
                int testX = random.nextInt(maxCoord * 2) - maxCoord;
                int testZ = random.nextInt(maxCoord * 2) - maxCoord;

                if (isLocationValid(level, testX, testZ, radius)) {
                    // Check if it's too close to other colonies
                    boolean tooClose = false;
                    for (Colony existing : ColonyManager.COLONIES) {
                        double dist = Math.sqrt(Math.pow(testX - existing.getCenterX(), 2) + Math.pow(testZ - existing.getCenterZ(), 2));
                        // Centres closer than two radii plus 500 are rejected, e.g. radius 1000
                        // needs a 2500-block separation.
                        if (dist < (radius * 2 + 500)) { // Keep their edges at least 500 blocks apart
                            tooClose = true;
                            break;
                        }
                    }

                    if (!tooClose) {
                        foundLocation = true;
                        finalX = testX;
                        finalZ = testZ;
                    }
                }
                attempts++;
            }

            if (foundLocation) {
                ColonyManager.COLONIES.add(new Colony(i + 1, name, finalX, finalZ, radius));
                System.out.println("[Kogane] Successfully placed " + name + " at X:" + finalX + " Z:" + finalZ + " (Took " + attempts + " attempts)");
            } else {
                System.out.println("[Kogane] ERROR: Could not find a suitable location for " + name + " after 50 attempts.");
            }
        }
    }

    /**
     * Checks if a location is suitable (at most 20% water).
     */
    private static boolean isLocationValid(ServerLevel level, int centerX, int centerZ, int radius) {
        int waterTiles = 0;
        int totalTiles = 0;
        
        // We use a step to sample the area much faster
        int sampleStep = 200;

        // The grid starts on a multiple of the step so that it passes through the centre.
        int start = -radius / sampleStep * sampleStep;
        for (int x = start; x <= radius; x += sampleStep) {
            for (int z = start; z <= radius; z += sampleStep) {
                if (x*x + z*z <= radius*radius) { // Only check circular area
                    totalTiles++;
                    // Biome is sampled at a fixed height of 64.
                    BlockPos checkPos = new BlockPos(centerX + x, 64, centerZ + z);
                    Holder<Biome> biome = level.m_204166_(checkPos);
                    
                    // Check if the biome is classified as water
                    if (biome.m_203656_(BiomeTags.f_207603_) || biome.m_203656_(BiomeTags.f_207605_)) {
                        waterTiles++;
                    }
                }
            }
        }
        
        // Guards the division; with a non-negative radius the centre always counts, so the guard
        // only fires for negative radii.
        if (totalTiles == 0) return false;
        float waterRatio = (float) waterTiles / totalTiles;
        return waterRatio <= 0.20f; // Max 20% water
    }
}
