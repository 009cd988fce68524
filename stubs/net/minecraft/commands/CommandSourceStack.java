// Stand-in for Minecraft's CommandSourceStack: who runs a command (a player or the console) and
// with which permission level; what it is told goes to that player or to the console.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Failures are not shown in red and sendSuccess never tells ops, unlike Minecraft.
 */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission) {
        this.server = server;
        this.player = player;
        this.permission = permission;
    }

    /** hasPermission */
    public boolean m_6761_(int level) { return permission >= level; }

    /** getLevel */
    public ServerLevel m_81372_() { return server.m_129783_(); }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** getPlayer */
    public ServerPlayer m_230896_() { return player; }

    /** sendSystemMessage */
    public void m_243053_(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println("[console] " + message.getString());
    }

    /** sendFailure */
    public void m_81352_(Component message) { m_243053_(message); }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { m_243053_(message.get()); }
}
