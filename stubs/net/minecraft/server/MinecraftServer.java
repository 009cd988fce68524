// Stand-in for Minecraft's MinecraftServer: one overworld, its players, game rules and
// advancements; the world's blocks, time and saved data are kept in the world folder.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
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
    private final Path blocksFile;

    public MinecraftServer(Path worldDir) throws IOException {
        this.overworld = new ServerLevel(this, new DimensionDataStorage(worldDir.resolve("data")));
        this.blocksFile = worldDir.resolve("blocks.dat");
        if (Files.exists(blocksFile)) overworld.loadBlocks(blocksFile);
    }

    public void save() throws IOException {
        overworld.m_8895_().save();
        overworld.saveBlocks(blocksFile);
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
