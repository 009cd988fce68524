// Stand-in for Minecraft's MinecraftServer: one overworld, its players, game rules and advancements.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final GameRules gameRules = new GameRules();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld;

    public MinecraftServer(Path worldDir) {
        this.overworld = new ServerLevel(this, new DimensionDataStorage(worldDir.resolve("data")));
    }

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }
    /** overworld */
    public ServerLevel m_129783_() { return overworld; }
    /** getGameRules */
    public GameRules m_129900_() { return gameRules; }
    /** getAdvancements */
    public ServerAdvancementManager m_129889_() { return advancements; }
}
