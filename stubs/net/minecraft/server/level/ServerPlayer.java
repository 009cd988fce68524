// Stand-in for Minecraft's ServerPlayer: what it is told, and the sounds it hears, are printed.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.m_129783_(), name);
        this.f_8924_ = server;
    }

    /** serverLevel */
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** teleportTo: into the given level */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        changeLevel(level, yRot, xRot);
        m_6021_(x, y, z);
    }

    /** setGameMode */
    public boolean m_143403_(GameType type) {
        // Returns true even when the mode is unchanged, where Minecraft returns false and changes
        // nothing.
        f_8941_.type = type;
        return true;
    }

    @Override public boolean m_5833_() { return f_8941_.type == GameType.SPECTATOR; }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() { return advancements; }

    /** playNotifySound */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound -> " + m_6302_() + "] " + sound.id());
    }

    @Override
    public void m_213846_(Component message) { System.out.println("[" + m_6302_() + "] " + message.getString()); }
}
