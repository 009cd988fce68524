// Stand-in for JujutsuCraft's player variables capability: the fields the mod sets; a sync
// copies them to the local client's player.
package net.mcreator.jujutsucraft.network;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>(PlayerVariables::new);

    public static class PlayerVariables {
        public boolean flag_shift, flag_sukuna, FlagSixEyes, noChangeTechnique, PassiveTechnique, PhysicalAttack;
        public boolean PlayerFlag_A, PlayerFlag_B, SecondTechnique, use_mainSkill;
        public double cnt_curse1, friend_num_keep, PlayerCharge, PlayerCursePower, PlayerCursePowerChange;
        public double PlayerCursePowerFormer, PlayerCursePowerMAX = 10, PlayerCurseTechnique, PlayerCurseTechnique2;
        public double PlayerExperience, PlayerFame, PlayerLevel, PlayerProfession, PlayerSelectCurseTechnique;
        public double PlayerSelectCurseTechniqueCost, PlayerSelectCurseTechniqueCostOrgin, PlayerTechniqueUsedNumber;
        public String OVERLAY1 = "", OVERLAY2 = "", OverlayCost = "", OverlayCursePower = "", PlayerSelectCurseTechniqueName = "";
        public ItemStack BodyItem = ItemStack.f_41583_;

        /**
         * Copies every public field straight into the local client player's capability when the
         * UUIDs match, and does nothing when there is no local player or it is someone else; the
         * mod itself sends a sync packet instead.
         */
        public void syncPlayerVariables(Entity entity) {
            Entity client = Minecraft.m_91087_().f_91074_;
            if (client == null || !client.m_20148_().equals(entity.m_20148_())) return;
            client.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(copy -> {
                try {
                    for (Field field : PlayerVariables.class.getFields()) field.set(copy, field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder();
            for (Field field : PlayerVariables.class.getFields()) {
                try {
                    text.append(field.getName()).append('=').append(field.get(this)).append(' ');
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return text.toString().trim();
        }
    }
}
