/*
 * Persists the game state as one saved-data object: a profile per player UUID, the active rules,
 * the active flag, and, for both the barrier builder and the destroyer, a running flag, a colony
 * index and an angle. The mutators call m_77762_ after each change, and getOrCreateProfile calls
 * it even when the profile already existed. m_7176_ also writes the static ColonyManager.COLONIES
 * list, and load clears and refills that list, so loading replaces whatever colonies were in
 * memory. get looks up the one instance named "culling_game_data" in the storage reached through
 * the level's m_7654_().m_129783_() chain.
 */
package org.belvenia.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.belvenia.colony.Colony;
import org.belvenia.colony.ColonyManager;
import org.belvenia.data.ParticipantProfile;

/**
 * Holds the game's state: participant profiles, active rules, the active flag, the colonies, and the
 * progress of the barrier builder and destroyer.
 */
public class CullingGameManager extends SavedData {

    /**
     * getAllProfiles hands out this map itself, so changes made through it do not call m_77762_.
     */
    private final Map<UUID, ParticipantProfile> participants = new HashMap<>();
    /**
     * Not stored as an object: m_7176_ saves the active rules as enum constant names, and load
     * reactivates them one by one.
     */
    private final CullingRuleManager ruleManager = new CullingRuleManager();

    private boolean isGameActive = false;

    // State for the barrier builder
    private boolean isBuildingBarriers = false;
    /**
     * Indexes ColonyManager.COLONIES; nothing here checks it against the list size, so it stays
     * meaningful only while the saved colony list keeps its order.
     */
    private int builderColonyIndex = 0;
    private double builderAngle = 0.0;

    // State for the barrier destroyer
    private boolean isDestroyingBarriers = false;
    private int destroyerColonyIndex = 0;
    private double destroyerAngle = 0.0;

    /**
     * Sets the flag, the index and the angle together and calls m_77762_ once, so the three values
     * are always changed as one set.
     */
    public void updateBuilderState(boolean isBuilding, int colonyIndex, double angle) {
        this.isBuildingBarriers = isBuilding;
        this.builderColonyIndex = colonyIndex;
        this.builderAngle = angle;
        this.m_77762_();
    }

    /**
     * Same pattern as updateBuilderState, applied to the destroyer's three fields.
     */
    public void updateDestroyerState(boolean isDestroying, int colonyIndex, double angle) {
        this.isDestroyingBarriers = isDestroying;
        this.destroyerColonyIndex = colonyIndex;
        this.destroyerAngle = angle;
        this.m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        ListTag participantsList = new ListTag();
        for (Map.Entry<UUID, ParticipantProfile> entry : this.participants.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            // The UUID shares its tag with whatever ParticipantProfile.save writes, so the profile
            // must not use the "PlayerUUID" key itself.
            playerTag.m_128362_("PlayerUUID", entry.getKey());
            entry.getValue().save(playerTag);
            participantsList.add(playerTag);
        }
        compoundTag.m_128365_("Participants", participantsList);

        ListTag rulesList = new ListTag();
        for (CullingRuleManager.GameRule rule : this.ruleManager.getActiveRules()) {
            // rule.name() is the enum constant name, for example "RULE_9", not the display field
            // "Player Info", because load resolves it with GameRule.valueOf.
            rulesList.add(StringTag.m_129297_(rule.name()));
        }
        compoundTag.m_128365_("ActiveRules", rulesList);

        // The colonies are saved with the builder and destroyer progress that indexes them, so a
        // build or a dismantling resumes after a restart.
        ListTag coloniesList = new ListTag();
        // The colonies come from the static list rather than from this object, so the save holds
        // whatever that list contains at save time.
        for (Colony colony : ColonyManager.COLONIES) {
            CompoundTag colonyTag = new CompoundTag();
            colonyTag.m_128405_("Id", colony.getId());
            colonyTag.m_128359_("Name", colony.getName());
            colonyTag.m_128405_("CenterX", colony.getCenterX());
            colonyTag.m_128405_("CenterZ", colony.getCenterZ());
            colonyTag.m_128405_("Radius", colony.getRadius());
            coloniesList.add(colonyTag);
        }
        compoundTag.m_128365_("Colonies", coloniesList);

        // The flag, the builder fields and the destroyer fields are written as plain keys at the
        // top level of the tag.
        compoundTag.m_128379_("IsGameActive", this.isGameActive);
        compoundTag.m_128379_("IsBuildingBarriers", this.isBuildingBarriers);
        compoundTag.m_128405_("BuilderColonyIndex", this.builderColonyIndex);
        compoundTag.m_128347_("BuilderAngle", this.builderAngle);
        compoundTag.m_128379_("IsDestroyingBarriers", this.isDestroyingBarriers);
        compoundTag.m_128405_("DestroyerColonyIndex", this.destroyerColonyIndex);
        compoundTag.m_128347_("DestroyerAngle", this.destroyerAngle);

        return compoundTag;
    }

    public static CullingGameManager load(CompoundTag compoundTag) {
        CullingGameManager manager = new CullingGameManager();
        ListTag participantsList = compoundTag.m_128437_("Participants", 10);
        for (int i = 0; i < participantsList.size(); i++) {
            CompoundTag playerTag = participantsList.m_128728_(i);
            UUID playerUuid = playerTag.m_128342_("PlayerUUID");
            // The profile is read from the same tag that holds its UUID.
            ParticipantProfile playerProfile = ParticipantProfile.load(playerTag);
            manager.participants.put(playerUuid, playerProfile);
        }

        ListTag coloniesList = compoundTag.m_128437_("Colonies", 10);
        // Clearing before refilling restores the colonies in their saved order, so the saved
        // indices point at the same entries. Example: with colonies A, B and C saved and
        // builderColonyIndex 1, the builder resumes at B.
        ColonyManager.COLONIES.clear();
        for (int i = 0; i < coloniesList.size(); i++) {
            CompoundTag colonyTag = coloniesList.m_128728_(i);
            ColonyManager.COLONIES.add(new Colony(colonyTag.m_128451_("Id"), colonyTag.m_128461_("Name"),
                    colonyTag.m_128451_("CenterX"), colonyTag.m_128451_("CenterZ"), colonyTag.m_128451_("Radius")));
        }

        manager.isGameActive = compoundTag.m_128471_("IsGameActive");
        manager.isBuildingBarriers = compoundTag.m_128471_("IsBuildingBarriers");
        manager.builderColonyIndex = compoundTag.m_128451_("BuilderColonyIndex");
        manager.builderAngle = compoundTag.m_128459_("BuilderAngle");
        manager.isDestroyingBarriers = compoundTag.m_128471_("IsDestroyingBarriers");
        manager.destroyerColonyIndex = compoundTag.m_128451_("DestroyerColonyIndex");
        manager.destroyerAngle = compoundTag.m_128459_("DestroyerAngle");

        ListTag rulesList = compoundTag.m_128437_("ActiveRules", 8);
        for (int i = 0; i < rulesList.size(); i++) {
            String ruleName = rulesList.m_128778_(i);
            try {
                // valueOf throws IllegalArgumentException for any name that is not one of RULE_9
                // to RULE_12, so such an entry is dropped and the rest of the load continues.
                CullingRuleManager.GameRule rule = CullingRuleManager.GameRule.valueOf(ruleName);
                manager.ruleManager.activateRule(rule);
            } catch (IllegalArgumentException e) {
                // Unknown rule names are skipped
            }
        }

        return manager;
    }

    public ParticipantProfile getOrCreateProfile(UUID playerUuid) {
        // computeIfAbsent creates and stores a blank profile on the first lookup. The returned
        // profile is the stored object itself, and m_77762_ runs on every call, whether the
        // profile was found or created.
        ParticipantProfile profile = this.participants.computeIfAbsent(playerUuid, k -> new ParticipantProfile());
        this.m_77762_();
        return profile;
    }

    public static CullingGameManager get(ServerLevel level) {
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();
        // Passes load and the no-argument constructor to m_164861_ under the saved-data name.
        return storage.m_164861_(
                CullingGameManager::load,
                CullingGameManager::new,
                "culling_game_data"
        );
    }

    public Map<UUID, ParticipantProfile> getAllProfiles() {
        return participants;
    }

    /**
     * This is the live rule manager: rules activated through it change what m_7176_ saves, but
     * they do not call m_77762_.
     */
    public CullingRuleManager getRuleManager() {
        return this.ruleManager;
    }

    public boolean isGameActive() {
        return this.isGameActive;
    }

    public void setGameActive(boolean active) {
        this.isGameActive = active;
        this.m_77762_();
    }
    public boolean isBuildingBarriers() {
        return this.isBuildingBarriers;
    }

    public int getBuilderColonyIndex() {
        return this.builderColonyIndex;
    }

    public double getBuilderAngle() {
        return this.builderAngle;
    }

    public boolean isDestroyingBarriers() {
        return this.isDestroyingBarriers;
    }

    public int getDestroyerColonyIndex() {
        return this.destroyerColonyIndex;
    }

    public double getDestroyerAngle() {
        return this.destroyerAngle;
    }
}
