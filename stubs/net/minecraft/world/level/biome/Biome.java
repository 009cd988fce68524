// Stand-in for Minecraft's Biome: a name only.
package net.minecraft.world.level.biome;

public record Biome(String name) {
}
