/*
 * Holds a circular colony region on the X-Z plane and builds its nine spawn points once, in the
 * constructor, on an inner circle at 70% of the radius. isInside checks whether a point is in the
 * region by comparing squared distances.
 */
package org.belvenia.colony;

public class Colony {
    private final int id;
    private final String name;
    private final int centerX;
    private final int centerZ;
    private final int radius;

    // Nine player spawn points spread evenly on a circle inside the colony
    private final double[][] spawnPoints = new double[9][2];

    public Colony(int id, String name, int centerX, int centerZ, int radius) {
        this.id = id;
        this.name = name;
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.radius = radius;

        // The nine angles are 2π/9 (40°) apart. With radius 100 the spawn circle has radius 70, so
        // point 0 sits at (centerX+70, centerZ) and point 2 sits at 80°.
        double angleStep = 2 * Math.PI / 9;
        double spawnRadius = this.radius * 0.7;

        for (int i = 0; i < 9; i++) {
            spawnPoints[i][0] = this.centerX + (spawnRadius * Math.cos(i * angleStep));
            spawnPoints[i][1] = this.centerZ + (spawnRadius * Math.sin(i * angleStep));
        }
    }

    /**
     * Comparing squared distances avoids a square root. A point exactly on the rim counts as
     * inside.
     */
    public boolean isInside(double playerX, double playerZ) {
        double distanceSq = Math.pow(playerX - centerX, 2) + Math.pow(playerZ - centerZ, 2);
        return distanceSq <= Math.pow(radius, 2);
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getCenterX() { return centerX; }
    public int getCenterZ() { return centerZ; }
    public int getRadius() { return radius; }
    /**
     * The internal array itself is returned, so a caller that writes to it changes this colony's
     * spawn points.
     */
    public double[][] getSpawnPoints() { return spawnPoints; }
}
