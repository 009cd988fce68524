/*
 * Registers a subscriber on the mod event bus that declares no handlers, so it reacts to nothing.
 */
package org.belvenia.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belvenia", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityEvents {

}
