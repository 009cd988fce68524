/*
 * On each client key input event, opens the Kogane menu if the mapping from KeybindInit was
 * pressed; KoganeScreen.open itself refuses when no player exists, the game is inactive or the
 * player is heavenly restricted.
 */
package org.belvenia.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.belvenia.client.gui.KoganeScreen;

@Mod.EventBusSubscriber(modid = "belvenia", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KeybindEvents {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (KeybindInit.KOGANE_MENU.m_90859_()) {
            KoganeScreen.open();
        }
    }
}
