// Stand-in for Minecraft's BiomeTags: the two water tags the mod reads.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    /** ocean biomes */
    public static final TagKey<Biome> f_207603_ = new TagKey<>("minecraft:is_ocean");
    /** river biomes */
    public static final TagKey<Biome> f_207605_ = new TagKey<>("minecraft:is_river");
}
