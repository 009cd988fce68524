/*
 * Registers the mod's three command trees whenever the server builds its command dispatcher,
 * passing the same dispatcher to each register method in turn.
 */
package org.belvenia.events;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.commands.ColonyCommand;
import org.belvenia.commands.CullingCommand;
import org.belvenia.commands.GuessCommand;

@Mod.EventBusSubscriber(modid = "belvenia")
public class CommandEvents {
    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        CullingCommand.register(event.getDispatcher());
        ColonyCommand.register(event.getDispatcher());
        GuessCommand.register(event.getDispatcher());
    }
}
