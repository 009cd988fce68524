/*
 * Counts down a per-player "KenjakuSkillTimer" in persistent data on each server END tick. When it
 * reaches zero, it stores 1817 under "skill", removes the timer and tells the player.
 */
package org.belvenia.events;

import net.mcreator.jujutsucraft.procedures.GetoHappySetProcedure;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "belvenia")
public class KenjakuSkillHandler {
    @SubscribeEvent public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if (event.player.m_9236_().m_5776_()) {
                return;
            }
            if (event.player.getPersistentData().m_128441_("KenjakuSkillTimer")) {
                int timer = event.player.getPersistentData().m_128451_("KenjakuSkillTimer");
                // A timer of N fires after N+1 ticks: 2 becomes 1, then 0, and the third tick
                // takes the else branch. A negative value fires at once.
                if (timer > 0) {
                    event.player.getPersistentData().m_128405_("KenjakuSkillTimer", timer - 1);
                } else {
                    event.player.getPersistentData().m_128347_("skill", 1817);
                    event.player.getPersistentData().m_128473_("KenjakuSkillTimer");
                    event.player.m_213846_(Component.m_237113_("§5[System] Your cursed spirits have returned to you."));
                }
            }
            // Checked after the countdown, so the procedure runs on the tick the timer fires and
            // on every later tick while "skill" keeps that value, which this class never resets.
            if (event.player.getPersistentData().m_128459_("skill") == 1817) {GetoHappySetProcedure.execute(event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);}
        }
    }
}
