// Stand-in for Minecraft's ServerAdvancementManager: the advancements the loaded mods provide.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * Not in Minecraft's class, which loads advancements from data packs instead.
     */
    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }

    /** getAllAdvancements */
    public Collection<Advancement> m_136028_() { return advancements.values(); }

    /** getAdvancement */
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
