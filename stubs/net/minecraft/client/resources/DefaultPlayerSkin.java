// Stand-in for Minecraft's DefaultPlayerSkin.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/**
 * One fixed skin, whatever UUID.
 */
public class DefaultPlayerSkin {
    /** getDefaultSkin */
    public static ResourceLocation m_118627_(UUID uuid) { return new ResourceLocation("minecraft", "textures/entity/player/default.png"); }
}
