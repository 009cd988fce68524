/*
 * Registers the /colony command with list and nearest subcommands. Both read
 * ColonyManager.COLONIES and reply to the command source. Both return 0 with an error line when no
 * colonies exist. nearest also returns 0, with no message, when fetching the player from the
 * source throws.
 */
package org.belvenia.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;

public class ColonyCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("colony")
                .then(Commands.m_82127_("list")
                        .executes(context -> listColonies(context.getSource()))
                )
                .then(Commands.m_82127_("nearest")
                        .executes(context -> nearestColony(context.getSource()))
                )
        );
    }

    /**
     * Prints a header, then one line per colony in list order with its name, center and radius.
     */
    private static int listColonies(CommandSourceStack source) {
        if (ColonyManager.COLONIES.isEmpty()) {
            source.m_243053_(Component.m_237113_("§c[Kogane] No colonies are currently active."));
            return 0;
        }
        source.m_243053_(Component.m_237113_("§e--- Active Culling Game Colonies ---"));
        for (Colony colony : ColonyManager.COLONIES) {
            source.m_243053_(Component.m_237113_("§7- §b" + colony.getName() +
                    " §f| Center: X:" + colony.getCenterX() + " Z:" + colony.getCenterZ() +
                    " | Radius: " + colony.getRadius()));
        }
        return 1;
    }

    /**
     * Finds the colony whose center is closest to the player by comparing squared distances.
     * Because the comparison is strict, on a tie the earlier colony in the list wins.
     */
    private static int nearestColony(CommandSourceStack source) {
        if (ColonyManager.COLONIES.isEmpty()) {
            source.m_243053_(Component.m_237113_("§c[Kogane] No colonies are currently active."));
            return 0;
        }

        ServerPlayer player;
        try {
            player = source.m_81375_();
        } catch (Exception e) {
            return 0;
        }

        Colony nearest = null;
        // Starting at Double.MAX_VALUE makes the first colony at any finite distance the
        // candidate. With a non-empty list, nearest is therefore set before the null check.
        double minDistanceSq = Double.MAX_VALUE;

        for (Colony colony : ColonyManager.COLONIES) {
            double dx = player.m_20185_() - colony.getCenterX();
            double dz = player.m_20189_() - colony.getCenterZ();
            double distSq = (dx * dx) + (dz * dz);

            if (distSq < minDistanceSq) {
                minDistanceSq = distSq;
                nearest = colony;
            }
        }

        if (nearest != null) {
            // The square root is taken only for the winner. The int cast truncates, so 12.9 blocks
            // prints as 12.
            double distance = Math.sqrt(minDistanceSq);
            source.m_243053_(Component.m_237113_("§e[Kogane] The nearest colony is §b" + nearest.getName() +
                    " §f(Distance: " + (int) distance + " blocks). Center: X:" + nearest.getCenterX() + " Z:" + nearest.getCenterZ()));
        }
        return 1;
    }
}
