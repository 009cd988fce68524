/*
 * Gives each subclass test its own server in a temporary folder, with Alice and Bob in its player
 * list and the advancements added, so tests can call handlers directly. The channel is registered
 * once per class, before any world exists.
 */
package org.belvenia;

import java.nio.file.Path;
import java.util.UUID;

import net.mcreator.jujutsucraft.init.JujutsucraftModAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;
import org.belvenia.network.ModMessages;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A stand-in server of its own for each test, with Alice and Bob online and the mod's channel. */
public abstract class TwoPlayerWorld {
    @TempDir
    protected Path dir;

    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer alice;
    protected ServerPlayer bob;

    @BeforeAll
    static void channel() { ModMessages.register(); }

    @BeforeEach
    void world() throws Exception {
        server = new MinecraftServer(dir);
        JujutsucraftModAdvancements.all().forEach(server.m_129889_()::add);
        level = server.m_129783_();
        alice = new ServerPlayer(server, "Alice");
        bob = new ServerPlayer(server, "Bob");
        server.m_6846_().m_11314_().add(alice);
        server.m_6846_().m_11314_().add(bob);
    }

    /**
     * Looks up the profile in the level's game manager and creates one if missing, so a read can
     * add an empty profile.
     */
    protected ParticipantProfile profile(UUID uuid) { return CullingGameManager.get(level).getOrCreateProfile(uuid); }
}
