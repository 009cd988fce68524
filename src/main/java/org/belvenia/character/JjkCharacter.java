/*
 * Turns a character's fixed values into a player's state, with subclasses supplying the identity
 * values and optional lists of extra advancements, starting items and known names or teams.
 * applyStats calls purgePlayer first, which makes the inventory call, revokes
 * jujutsucraft-namespace criteria and resets the mod's capability fields to baseline. It then
 * writes the character into the CullingGameManager profile, sets the capability fields, runs
 * WhenRespawnProcedure, grants advancements through forceAdvancements and unlockAdvancement, and
 * refills the inventory. The order matters because the purge resets the same fields and inventory
 * that the later steps fill.
 */
package org.belvenia.character;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.WhenRespawnProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.belvenia.data.ParticipantProfile;
import org.belvenia.manager.CullingGameManager;

public abstract class JjkCharacter {

    //基础属性
    public abstract String getName();

    /**
     * Written to both PlayerCurseTechnique and PlayerCurseTechnique2 by applyStats; those fields
     * take doubles, hence the return type.
     */
    public abstract double getTechniqueId();

    /**
     * Stored as PlayerLevel, and forceAdvancements also uses it to choose how many sorcerer grade
     * advancements to grant.
     */
    public abstract double getLevel();

    /**
     * Copied unchanged into PlayerProfession.
     */
    public abstract double getProfession();

    public abstract boolean isPriority();

    /**
     * Saved only on the ParticipantProfile as its team id, not in the mod's player variables.
     */
    public abstract int getTeam();

    // 额外成就
    public String[] getExtraAdvancements() { return new String[0]; }

    // 初始物品 (可选)
    public List<ItemStack> getStartingItems() { return new ArrayList<>(); }

    // 默认已知名单 (可选)
    public List<String> getKnownCharacters() { return new ArrayList<>(); }
    /**
     * The base versions return a new empty list on each call, so a subclass that overrides only
     * one of the two known lists leaves the other empty on the profile.
     */
    public List<Integer> getKnownTeams() { return new ArrayList<>(); }

    // 应用属性
    public void applyStats(ServerPlayer player) {
        // Must come first: it zeroes the capability fields set below and makes the same inventory
        // call that precedes the refill at the end.
        purgePlayer(player);

        CullingGameManager manager = CullingGameManager.get(player.m_284548_());
        // The profile comes from getOrCreateProfile keyed by m_20148_(), and all four profile
        // setters run before manager.m_77762_() is called once.
        ParticipantProfile profile = manager.getOrCreateProfile(player.m_20148_());
        profile.setCharacterName(this.getName());
        profile.setTeamId(this.getTeam());
        profile.setKnownCharacters(this.getKnownCharacters());
        profile.setKnownTeams(this.getKnownTeams());
        manager.m_77762_();

        // The lambda runs only if the player carries the mod's capability; without it nothing here
        // changes and no sync is sent. PlayerFlag_A is set back to true, while PlayerFlag_B stays
        // false as purgePlayer left it.
        player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
            playerVariables.PlayerCurseTechnique = this.getTechniqueId();
            playerVariables.PlayerCurseTechnique2 = this.getTechniqueId();
            playerVariables.PlayerLevel = this.getLevel();
            playerVariables.PlayerProfession = this.getProfession();
            playerVariables.PlayerFlag_A = true;
            playerVariables.PlayerFlag_B = false;
            playerVariables.syncPlayerVariables(player);
        });

        // Runs after the capability fields are set and synced, so any of them the procedure reads
        // already hold this character's values; it gets the player's level object and current
        // coordinates.
        WhenRespawnProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
        // Grants run after purgePlayer revoked the jujutsucraft criteria, so an earlier
        // character's grades are gone before this character's are added.
        forceAdvancements(player, this.getLevel());

        // Repeats the inventory call from purgePlayer after the respawn procedure and grants, then
        // passes each starting item to m_36054_ in list order; an empty list adds nothing.
        player.m_150109_().m_6211_();
        for (ItemStack item : getStartingItems()) {
            player.m_150109_().m_36054_(item);
        }
    }

    private void purgePlayer(ServerPlayer player) {
        player.m_150109_().m_6211_();
        PlayerAdvancements advancements = player.m_8960_();
        ServerAdvancementManager manager = player.f_8924_.m_129889_();
        // Only advancements whose id namespace equals "jujutsucraft" are touched; for each whose
        // progress passes m_8206_, every criterion from m_8220_ goes to m_135998_, and other
        // namespaces keep their progress.
        for (Advancement adv : manager.m_136028_()) {
            if (adv.m_138327_().m_135827_().equals("jujutsucraft")) {
                AdvancementProgress progress = advancements.m_135996_(adv);
                if (progress.m_8206_()) {
                    for (String criterion : progress.m_8220_()) {
                        advancements.m_135998_(adv, criterion);
                    }
                }
            }
        }
        // The three curse power fields are set to 10, level to 1, the other numbers to 0 and the
        // flags to false. The overlay texts get empty strings or their labels, BodyItem gets
        // ItemStack.f_41583_, and then the result is synced. Capability fields not listed keep
        // their old values.
        player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
            playerVariables.flag_shift = false;
            playerVariables.flag_sukuna = false;
            playerVariables.FlagSixEyes = false;
            playerVariables.noChangeTechnique = false;
            playerVariables.PassiveTechnique = false;
            playerVariables.PhysicalAttack = false;
            playerVariables.PlayerFlag_A = false;
            playerVariables.PlayerFlag_B = false;
            playerVariables.SecondTechnique = false;
            playerVariables.cnt_curse1 = 0.0D;
            playerVariables.friend_num_keep = 0.0D;
            playerVariables.PlayerCharge = 0.0D;
            playerVariables.PlayerCursePower = 10.0D;
            playerVariables.PlayerCursePowerChange = 0.0D;
            playerVariables.PlayerCursePowerFormer = 10.0D;
            playerVariables.PlayerCursePowerMAX = 10.0D;
            playerVariables.PlayerCurseTechnique = 0.0D;
            playerVariables.PlayerCurseTechnique2 = 0.0D;
            playerVariables.PlayerExperience = 0.0D;
            playerVariables.PlayerFame = 0.0D;
            playerVariables.PlayerLevel = 1.0D;
            playerVariables.PlayerProfession = 0.0D;
            playerVariables.PlayerSelectCurseTechnique = 0.0D;
            playerVariables.PlayerSelectCurseTechniqueCost = 0.0D;
            playerVariables.PlayerSelectCurseTechniqueCostOrgin = 0.0D;
            playerVariables.PlayerTechniqueUsedNumber = 0.0D;
            playerVariables.OVERLAY1 = "";
            playerVariables.OVERLAY2 = "";
            playerVariables.OverlayCost = "Cost";
            playerVariables.OverlayCursePower = "Curse Power";
            playerVariables.PlayerSelectCurseTechniqueName = "";
            playerVariables.BodyItem = ItemStack.f_41583_;
            playerVariables.use_mainSkill = false;
            playerVariables.syncPlayerVariables(player);
        });
    }

    private void forceAdvancements(ServerPlayer player, double targetLevel) {
        PlayerAdvancements advancements = player.m_8960_();
        ServerAdvancementManager manager = player.f_8924_.m_129889_();
        // Granted to every character regardless of level, before any grade.
        unlockAdvancement(manager, advancements, "jujutsucraft:advancement_insect");

        // Ordered from lowest to highest grade; the loop below depends on this order to grant
        // every grade up to and including the target.
        String[] gradeAdvancements = {
                "jujutsucraft:sorcerer_grade_4", "jujutsucraft:sorcerer_grade_3",
                "jujutsucraft:sorcerer_grade_2_semi", "jujutsucraft:sorcerer_grade_2",
                "jujutsucraft:sorcerer_grade_1_semi", "jujutsucraft:sorcerer_grade_1",
                "jujutsucraft:sorcerer_grade_special"
        };

        // The level maps to the highest threshold it meets: 20 gives 6, 13 gives 5, 11 gives 4, 9
        // gives 3, 7 gives 2, 4 gives 1, 2 gives 0, and anything below 2 stays at -1. For example,
        // level 11 gives index 4, which unlocks grade_4, grade_3, grade_2_semi, grade_2 and
        // grade_1_semi.
        int targetIndex = -1;
        if (targetLevel >= 20) targetIndex = 6;
        else if (targetLevel >= 13) targetIndex = 5;
        else if (targetLevel >= 11) targetIndex = 4;
        else if (targetLevel >= 9) targetIndex = 3;
        else if (targetLevel >= 7) targetIndex = 2;
        else if (targetLevel >= 4) targetIndex = 1;
        else if (targetLevel >= 2) targetIndex = 0;

        // The bound is inclusive: index -1 skips the loop and index 6 grants all seven grades.
        for (int i = 0; i <= targetIndex; i++) {
            unlockAdvancement(manager, advancements, gradeAdvancements[i]);
        }
        // Extras come after grades; an extra that is already done is skipped inside
        // unlockAdvancement.
        for (String advName : getExtraAdvancements()) {
            unlockAdvancement(manager, advancements, advName);
        }
    }

    /**
     * A name that splits into exactly two parts gives the namespace and path; otherwise the whole
     * string is used as a path under "jujutsucraft", so "sorcerer_grade_4" and
     * "jujutsucraft:sorcerer_grade_4" resolve alike. A null lookup is skipped without error.
     * Otherwise, if progress does not pass m_8193_, every criterion from m_8219_ goes to
     * m_135988_.
     */
    private void unlockAdvancement(ServerAdvancementManager manager, PlayerAdvancements advancements, String advancementName) {
        String[] split = advancementName.split(":");
        String namespace = split.length == 2 ? split[0] : "jujutsucraft";
        String path = split.length == 2 ? split[1] : advancementName;
        Advancement adv = manager.m_136041_(new ResourceLocation(namespace, path));
        if (adv != null) {
            AdvancementProgress progress = advancements.m_135996_(adv);
            if (!progress.m_8193_()) {
                for (String criterion : progress.m_8219_()) {
                    advancements.m_135988_(adv, criterion);
                }
            }
        }
    }

    // 队友全知接口 (默认空)
    public List<String> getPreRevealedTeammates() { return new ArrayList<>(); }
}
