/*
 * Holds one player's Culling Game state and converts it to and from an NBT compound: points,
 * colony, timers, participation and death flags, and the guess and knowledge collections. save
 * writes each scalar under a fixed key and each collection as a list of small compounds. load
 * builds a fresh profile and reads the same keys back, so a key renamed in one method must be
 * renamed in the other. The collection getters hand out the live lists and maps, so callers change
 * the profile by mutating them directly.
 */
package org.belvenia.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class ParticipantProfile {
    private int points;
    /**
     * Colony id the player was last seen in; 0 stands for outside every colony, as the movement
     * handler stores it.
     */
    private int currentColony;
    /**
     * Game time of the last score change; 0 means the inactivity clock has not started, which the
     * tick handler treats as "start now" rather than as a very old timestamp.
     */
    private long lastScoreUpdateTime;
    private String playerName;
    private int rulesAdded;
    private long lastOnlineTime;
    private boolean isParticipant;
    private final List<UUID> revealedPlayers;
    /**
     * Keyed by the target's UUID, so each target holds at most one guessed team and a new guess
     * replaces the old one.
     */
    private final Map<UUID, Integer> teamGuesses;
    private String characterName;
    private int teamId;
    /**
     * Not final because setKnownCharacters can swap in a different list; the same holds for
     * knownTeams.
     */
    private List<String> knownCharacters;
    private final Map<UUID, String> characterGuesses;
    private boolean isDead;
    private List<Integer> knownTeams;

    /**
     * Every field gets a zero, false or empty default except playerName, which stays null until a
     * setter assigns it.
     */
    public ParticipantProfile() {
        this.points = 0;
        this.currentColony = 0;
        this.lastScoreUpdateTime = 0;
        this.rulesAdded = 0;
        this.lastOnlineTime = 0;
        this.isParticipant = false;
        this.revealedPlayers = new ArrayList<>();
        this.teamGuesses = new HashMap<>();
        this.characterName = "";
        this.teamId = 0;
        this.knownCharacters = new ArrayList<>();
        this.knownTeams = new ArrayList<>();
        this.characterGuesses = new HashMap<>();
        this.isDead = false;
    }

    /**
     * Sets the total rather than adding to it, and stamps the time so the inactivity check in the
     * tick handler restarts from currentTime.
     */
    public void updateScore(int newPoints, long currentTime) {
        this.points = newPoints;
        this.lastScoreUpdateTime = currentTime;
    }

    /**
     * Writes into and returns the caller's tag, so any existing keys with the same names are
     * overwritten.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128405_("Points", points);
        tag.m_128405_("CurrentColony", currentColony);
        tag.m_128356_("LastScoreUpdate", lastScoreUpdateTime);
        tag.m_128405_("RulesAdded", rulesAdded);
        tag.m_128356_("LastOnlineTime", lastOnlineTime);
        tag.m_128379_("IsParticipant", isParticipant);
        tag.m_128379_("IsDead", isDead);

        // A null name is saved as "Unknown", so after a save and load the name is no longer null.
        if (playerName != null) tag.m_128359_("PlayerName", playerName);
        else tag.m_128359_("PlayerName", "Unknown");

        // Each UUID is wrapped in its own compound under "UUID" because the list holds compound
        // entries; load unwraps them in the same order.
        ListTag revealedList = new ListTag();
        for (UUID uuid : revealedPlayers) {
            CompoundTag uTag = new CompoundTag();
            uTag.m_128362_("UUID", uuid);
            revealedList.add(uTag);
        }
        tag.m_128365_("RevealedPlayers", revealedList);

        // Entries come from a HashMap, so their order in the saved list is not fixed; load only
        // needs the key and value pairs.
        ListTag guessesList = new ListTag();
        for (Map.Entry<UUID, Integer> entry : teamGuesses.entrySet()) {
            CompoundTag gTag = new CompoundTag();
            gTag.m_128362_("TargetUUID", entry.getKey());
            gTag.m_128405_("GuessedTeam", entry.getValue());
            guessesList.add(gTag);
        }
        tag.m_128365_("TeamGuesses", guessesList);

        tag.m_128359_("CharacterName", characterName);
        tag.m_128405_("TeamId", teamId);

        ListTag knownCharsList = new ListTag();
        for (String cName : knownCharacters) {
            CompoundTag cTag = new CompoundTag();
            cTag.m_128359_("Name", cName);
            knownCharsList.add(cTag);
        }
        tag.m_128365_("KnownCharacters", knownCharsList);

        ListTag knownTeamsList = new ListTag();
        for (Integer tId : knownTeams) {
            CompoundTag tTag = new CompoundTag();
            tTag.m_128405_("Id", tId);
            knownTeamsList.add(tTag);
        }
        tag.m_128365_("KnownTeams", knownTeamsList);

        ListTag charGuessesList = new ListTag();
        for (Map.Entry<UUID, String> entry : characterGuesses.entrySet()) {
            CompoundTag cgTag = new CompoundTag();
            cgTag.m_128362_("TargetUUID", entry.getKey());
            cgTag.m_128359_("GuessedChar", entry.getValue());
            charGuessesList.add(cgTag);
        }
        tag.m_128365_("CharacterGuesses", charGuessesList);

        return tag;
    }

    /**
     * Starts from the constructor defaults, so any collection whose key is absent or fails the
     * type check loads as an empty collection.
     */
    public static ParticipantProfile load(CompoundTag tag) {
        ParticipantProfile profile = new ParticipantProfile();

        profile.setPoints(tag.m_128451_("Points"));
        profile.setCurrentColony(tag.m_128451_("CurrentColony"));
        profile.setLastScoreUpdateTime(tag.m_128454_("LastScoreUpdate"));
        profile.setPlayerName(tag.m_128461_("PlayerName"));
        profile.setRulesAdded(tag.m_128451_("RulesAdded"));
        profile.setLastOnlineTime(tag.m_128454_("LastOnlineTime"));
        profile.setParticipant(tag.m_128471_("IsParticipant"));
        profile.isDead = tag.m_128471_("IsDead");

        if (tag.m_128425_("RevealedPlayers", 9)) {
            ListTag revealedList = tag.m_128437_("RevealedPlayers", 10);
            for (int i = 0; i < revealedList.size(); i++) {
                profile.revealedPlayers.add(revealedList.m_128728_(i).m_128342_("UUID"));
            }
        }

        // If the list holds two entries for the same target, the later one wins because put
        // replaces the earlier value.
        if (tag.m_128425_("TeamGuesses", 9)) {
            ListTag guessesList = tag.m_128437_("TeamGuesses", 10);
            for (int i = 0; i < guessesList.size(); i++) {
                CompoundTag gTag = guessesList.m_128728_(i);
                profile.teamGuesses.put(gTag.m_128342_("TargetUUID"), gTag.m_128451_("GuessedTeam"));
            }
        }

        // Read after the guess lists, but the order among keys does not matter since each is
        // looked up by name.
        profile.characterName = tag.m_128461_("CharacterName");
        profile.teamId = tag.m_128451_("TeamId");

        if (tag.m_128425_("KnownCharacters", 9)) {
            ListTag knownCharsList = tag.m_128437_("KnownCharacters", 10);
            for (int i = 0; i < knownCharsList.size(); i++) {
                profile.knownCharacters.add(knownCharsList.m_128728_(i).m_128461_("Name"));
            }
        }

        if (tag.m_128425_("KnownTeams", 9)) {
            ListTag knownTeamsList = tag.m_128437_("KnownTeams", 10);
            for (int i = 0; i < knownTeamsList.size(); i++) {
                profile.knownTeams.add(knownTeamsList.m_128728_(i).m_128451_("Id"));
            }
        }

        if (tag.m_128425_("CharacterGuesses", 9)) {
            ListTag charGuessesList = tag.m_128437_("CharacterGuesses", 10);
            for (int i = 0; i < charGuessesList.size(); i++) {
                CompoundTag cgTag = charGuessesList.m_128728_(i);
                profile.characterGuesses.put(cgTag.m_128342_("TargetUUID"), cgTag.m_128461_("GuessedChar"));
            }
        }

        return profile;
    }

    // Getters & Setters
    public int getPoints() { return points; }
    public void setPoints(int points) { this.points = points; }
    public int getCurrentColony() { return currentColony; }
    public void setCurrentColony(int currentColony) { this.currentColony = currentColony; }
    public long getLastScoreUpdateTime() { return lastScoreUpdateTime; }
    public void setLastScoreUpdateTime(long lastScoreUpdateTime) { this.lastScoreUpdateTime = lastScoreUpdateTime; }
    public String getPlayerName() { return playerName; }
    public void setPlayerName(String playerName) { this.playerName = playerName; }
    public int getRulesAdded() { return rulesAdded; }
    public void setRulesAdded(int rulesAdded) { this.rulesAdded = rulesAdded; }
    public long getLastOnlineTime() { return lastOnlineTime; }
    public void setLastOnlineTime(long lastOnlineTime) { this.lastOnlineTime = lastOnlineTime; }
    public boolean isParticipant() { return isParticipant; }
    public void setParticipant(boolean participant) { isParticipant = participant; }
    /**
     * Returns the live list, not a copy; additions made by callers are written out on the next
     * save call.
     */
    public List<UUID> getRevealedPlayers() { return revealedPlayers; }
    public Map<UUID, Integer> getTeamGuesses() { return teamGuesses; }
    public String getCharacterName() { return characterName; }
    public void setCharacterName(String characterName) { this.characterName = characterName; }
    public int getTeamId() { return teamId; }
    public void setTeamId(int teamId) { this.teamId = teamId; }
    public List<String> getKnownCharacters() { return knownCharacters; }
    public void setKnownCharacters(List<String> knownCharacters) { this.knownCharacters = knownCharacters; }
    public List<Integer> getKnownTeams() { return knownTeams; }
    public void setKnownTeams(List<Integer> knownTeams) { this.knownTeams = knownTeams; }
    public Map<UUID, String> getCharacterGuesses() { return characterGuesses; }
    public boolean isDead() { return isDead; }
    public void setDead(boolean dead) { isDead = dead; }
}
