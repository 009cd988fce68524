// Stand-in for Minecraft's Blocks: the few vanilla blocks the mod and the flat test world use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /** air */
    public static final Block f_50016_ = register("air", Properties.m_284310_().noCollision());
    /** water */
    public static final Block f_49990_ = register("water", Properties.m_284310_().noCollision());
    /** glass, the cage floor */
    public static final Block f_50058_ = register("glass", Properties.m_284310_());
    /** glass for the cage walls */
    public static final Block f_50375_ = register("glass_pane", Properties.m_284310_());
    public static final Block STONE = register("stone", Properties.m_284310_());
    public static final Block GRASS_BLOCK = register("grass_block", Properties.m_284310_());

    private static Block register(String name, Properties properties) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), new Block(properties));
    }
}
