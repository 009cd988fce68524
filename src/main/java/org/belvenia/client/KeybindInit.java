/*
 * Defines the Kogane menu key mapping, bound to K by default, limited to the in-game conflict
 * context and listed under the "Culling Game" category. It registers the mapping so KeybindEvents
 * can poll it.
 */
package org.belvenia.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "belvenia", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeybindInit {

    // Par défaut, la touche "K" (Key.keyboard.k) ouvre le menu. Tu pourras la changer dans les options de Minecraft !
    public static final KeyMapping KOGANE_MENU = new KeyMapping(
            "Ask Kogane",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            "Culling Game"
    );

    /**
     * Registration listens on the MOD bus, which is why this class subscribes to Bus.MOD while
     * KeybindEvents uses FORGE.
     */
    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(KOGANE_MENU);
    }
}
