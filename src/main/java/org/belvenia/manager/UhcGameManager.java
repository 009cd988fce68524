/*
 * Runs one round of the Culling Game from setup to victory. startUhcSequence gives every online
 * player a shuffled character and a sky cage, marks them as participants, starts a 200-tick
 * countdown and begins building the colony barrier. onServerTick counts that down and then opens
 * the cages, syncs each player's revealed and guessed identities, and flags the game active. Once
 * the game is active it polls checkWinCondition, and triggerWinSequence announces the winner and
 * resets the shared state. The isStarting and isUhcActive flags keep the two tick phases apart,
 * and currentLevel must be set by startUhcSequence before any tick does work.
 */
package org.belvenia.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.mcreator.jujutsucraft.init.JujutsucraftModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.belvenia.character.Angel;
import org.belvenia.character.ChojuroZenin;
import org.belvenia.character.Choso;
import org.belvenia.character.CrystalCurse;
import org.belvenia.character.Dagon;
import org.belvenia.character.Dhruv;
import org.belvenia.character.GojoSatoru;
import org.belvenia.character.HakariKinji;
import org.belvenia.character.Hanami;
import org.belvenia.character.Hazenoki;
import org.belvenia.character.Higuruma;
import org.belvenia.character.Ino;
import org.belvenia.character.Ishigori;
import org.belvenia.character.ItadoriYuji;
import org.belvenia.character.JinichiZenin;
import org.belvenia.character.JjkCharacter;
import org.belvenia.character.Jogo;
import org.belvenia.character.Junpei;
import org.belvenia.character.Kashimo;
import org.belvenia.character.Kenjaku;
import org.belvenia.character.Kurourushi;
import org.belvenia.character.Kusakabe;
import org.belvenia.character.Mahito;
import org.belvenia.character.MakiZenin;
import org.belvenia.character.MegumiFushiguro;
import org.belvenia.character.MeiMei;
import org.belvenia.character.Miguel;
import org.belvenia.character.Momo;
import org.belvenia.character.Nanami;
import org.belvenia.character.NaoyaZenin;
import org.belvenia.character.NobaraKugisaki;
import org.belvenia.character.OgiZenin;
import org.belvenia.character.RantaZenin;
import org.belvenia.character.Reggie;
import org.belvenia.character.Rozetsu;
import org.belvenia.character.RyomenSukuna;
import org.belvenia.character.SmallPoxDeity;
import org.belvenia.character.Takaba;
import org.belvenia.character.TodoAoi;
import org.belvenia.character.TogeInumaki;
import org.belvenia.character.Uraume;
import org.belvenia.character.Uro;
import org.belvenia.character.Yaga;
import org.belvenia.character.Yorozu;
import org.belvenia.character.YukiTsukumo;
import org.belvenia.character.YutaOkkotsu;
import org.belvenia.client.ClientGameData;
import org.belvenia.colony.ColonyManager;
import org.belvenia.config.CullingConfig;
import org.belvenia.data.ParticipantProfile;
import org.belvenia.network.ModMessages;
import org.belvenia.network.SyncGameStatePacket;
import org.belvenia.network.SyncRevealedPlayersPacket;
import org.belvenia.worldgen.ColonyBarrierBuilder;
import org.belvenia.worldgen.ColonyBarrierDebuilder;

public class UhcGameManager {
    /**
     * Created lazily by getInstance; creating it subscribes onServerTick to the Forge event bus,
     * so no tick logic runs until something first asks for the instance.
     */
    private static UhcGameManager INSTANCE;

    /**
     * True only from the end of startUhcSequence until the tick where countdown reaches zero; it
     * gates the countdown and cage-opening branch of onServerTick.
     */
    private boolean isStarting = false;
    /**
     * Counts down in ticks, one per server tick while isStarting; 200 gives the 10-second prep
     * window.
     */
    private int countdown;
    private ServerLevel currentLevel;
    /**
     * Centres of the cages built this round, at the floor level, kept so the tick handler can
     * clear the same 5x5x3 volumes later.
     */
    private final List<BlockPos> glassCages = new ArrayList<>();

    /**
     * Filled by initializePools with priority characters first, then consumed from the front by
     * startUhcSequence, one per player.
     */
    private final List<JjkCharacter> characterPool = new ArrayList<>();

    /**
     * Gates the periodic win check; it is set when the cages open and cleared by
     * triggerWinSequence, so a finished game is not re-announced.
     */
    private boolean isUhcActive;

    private UhcGameManager() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static UhcGameManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UhcGameManager();
        }
        return INSTANCE;
    }

    /**
     * Rebuilds the pool from fresh character instances on every call, so a new round never reuses
     * objects handed out before. Shuffling each group on its own keeps all priority characters
     * ahead of all secondary ones: with 45 characters and 10 players, priority characters are
     * dealt first and secondary ones are used only once those run out.
     */
    private void initializePools() {
        characterPool.clear();
        List<JjkCharacter> priority = new ArrayList<>();
        List<JjkCharacter> secondary = new ArrayList<>();

        // Instantiate all JJK characters here so that we don't have to manually add them to the lists individually.
        // This allows us to split them into the priority and secondary pools, while only needing to modify a single list.
        List<JjkCharacter> allCharacters = List.of(
                new Angel(),
                new ChojuroZenin(),
                new Choso(),
                new CrystalCurse(),
                new Dagon(),
                new Dhruv(),
                new GojoSatoru(),
                new HakariKinji(),
                new Hanami(),
                new Hazenoki(),
                new Higuruma(),
                new Ino(),
                new Ishigori(),
                new ItadoriYuji(),
                new JinichiZenin(),
                new Jogo(),
                new Junpei(),
                new Kashimo(),
                new Kenjaku(),
                new Kurourushi(),
                new Kusakabe(),
                new Mahito(),
                new MakiZenin(),
                new MegumiFushiguro(),
                new MeiMei(),
                new Miguel(),
                new Momo(),
                new Nanami(),
                new NaoyaZenin(),
                new NobaraKugisaki(),
                new OgiZenin(),
                new RantaZenin(),
                new Reggie(),
                new Rozetsu(),
                new RyomenSukuna(),
                new SmallPoxDeity(),
                new Takaba(),
                new TodoAoi(),
                new TogeInumaki(),
                new Uraume(),
                new Uro(),
                new Yaga(),
                new Yorozu(),
                new YukiTsukumo(),
                new YutaOkkotsu()
        );

        // Each character goes into exactly one of the two groups, decided by its own isPriority
        // flag.
        for (JjkCharacter character : allCharacters) {
            if (character.isPriority())
                priority.add(character);
            else
                secondary.add(character);
        }

        Collections.shuffle(priority);
        Collections.shuffle(secondary);

        characterPool.addAll(priority);
        characterPool.addAll(secondary);
    }

    /**
     * Prepares every currently online player; anyone who joins afterwards gets no cage, character
     * or participant profile from this call.
     */
    public void startUhcSequence(ServerLevel level) {
        this.currentLevel = level;

        // The three game rules are all set to false through the server's rule set before anyone is
        // placed.
        GameRules gameRules = level.m_7654_().m_129900_();
        gameRules.m_46170_(GameRules.f_46153_).m_46246_(false, level.m_7654_());
        gameRules.m_46170_(GameRules.f_46142_).m_46246_(false, level.m_7654_());
        gameRules.m_46170_(JujutsucraftModGameRules.JUJUTSU_GAIN_FAME).m_46246_(false, level.m_7654_());

        initializePools();

        // COLONY_MAX_COORDINATE must be positive, because Random.nextInt throws for a bound of
        // zero or less.
        List<ServerPlayer> players = level.m_7654_().m_6846_().m_11314_();
        Random random = new Random();
        int maxCoord = CullingConfig.COLONY_MAX_COORDINATE.get();

        // Center the world border and size it around the colony area
        WorldBorder border = level.m_6857_();
        // Centred on the origin with size maxCoord * 2 + 1000, e.g. 1000 gives 3000, which leaves
        // a margin beyond the spawn range.
        border.m_61949_(0.0, 0.0);
        border.m_61917_(maxCoord * 2 + 1000);

        // Clears cages left from an earlier call so the later removal pass only touches this
        // round's cages.
        glassCages.clear();

        for (ServerPlayer player : players) {
            player.m_150109_().m_6211_(); // Clear their inventory
            player.m_21219_();            // Strip potion effects
            player.m_21153_(player.m_21233_());
            player.m_143403_(GameType.SURVIVAL);

            // Assign Character
            if (!characterPool.isEmpty()) {
                // Taking from the front deals characters in pool order. With more than 45 players
                // the pool runs dry and later players get no character and no message.
                JjkCharacter assignedChar = characterPool.remove(0);
                assignedChar.applyStats(player);
                player.m_213846_(Component.m_237113_("§d[System] Fate assigned you the soul of: §l" + assignedChar.getName()));
            }

            // Calculate Safe Spot in the Sky
            int safeX = 0, safeZ = 0;
            // Redraws until the point is outside every colony, so the loop ends only once such a
            // spot is found. With maxCoord 1000 each axis falls in -1000 to 999, since
            // nextInt(2000) yields 0 to 1999 before the shift.
            boolean found = false;
            while (!found) {
                safeX = random.nextInt(maxCoord * 2) - maxCoord;
                safeZ = random.nextInt(maxCoord * 2) - maxCoord;

                // Safety check: ensure this sky coordinate isn't directly above a fighting Colony
                if (ColonyManager.getColonyAt(safeX, safeZ) == null) {
                    found = true;
                }
            }

            // Build the 5x5 Glass Cage safely in the Sky
            // Floor is at Y=200, Player stands at Y=201
            BlockPos cageCenter = new BlockPos(safeX, 200, safeZ);
            // The floor fills all 25 columns of the 5x5 square, while the walls go on the 16 edge
            // columns only, leaving a 3x3 interior for the player.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    // Floor
                    level.m_7731_(cageCenter.m_7918_(x, 0, z), Blocks.f_50058_.m_49966_(), 3);
                    // 2 High Glass Walls
                    if (x == -2 || x == 2 || z == -2 || z == 2) {
                        level.m_7731_(cageCenter.m_7918_(x, 1, z), Blocks.f_50375_.m_49966_(), 3);
                        level.m_7731_(cageCenter.m_7918_(x, 2, z), Blocks.f_50375_.m_49966_(), 3);
                    }
                }
            }
            // Only the centre is stored; the removal code rebuilds the same offsets from it.
            glassCages.add(cageCenter);

            // Populate the participant data right away
            ParticipantProfile prof = CullingGameManager.get(level).getOrCreateProfile(player.m_20148_());
            // These flags are what checkWinCondition reads, so a player counts as alive in the win
            // tally from here on.
            prof.setParticipant(true); // Tell code they are playing
            prof.setDead(false);       // Tell code they did not die last round
            prof.setPlayerName(player.m_7755_().getString()); // Named in the solo win banner
            // The profile is marked dirty once per player inside the loop, right after its fields
            // change.
            CullingGameManager.get(level).m_77762_();               // Mark the data dirty so it gets saved

            // Teleport IMMEDIATELY into the sky cage
            player.m_6021_(safeX + 0.5, 201.0, safeZ + 0.5);
        }

        // 10 seconds to prepare
        this.countdown = 200;
        // Arming the flag last means the tick handler only sees a fully built set of cages and
        // profiles.
        this.isStarting = true;

        // Barrier building starts at once, so it runs alongside the 10-second countdown.
        ColonyBarrierBuilder.startBuilding(level);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, and nothing happens before startUhcSequence has set a
        // level.
        if (event.phase != TickEvent.Phase.END || currentLevel == null) return;

        // The win check runs ahead of the countdown branch, so on the tick the cages open it is
        // not yet active; it first runs on the next tick where game time is a multiple of 20.
        if (isUhcActive) {
            // Check for win every 20 ticks to save performance
            if (currentLevel.m_46467_() % 20 == 0) {
                checkWinCondition();
            }
        }

        // During a running game isStarting is false, so only the win check above runs each tick.
        if (!this.isStarting) return;

        // TIMER DEPLOYMENT: 10, 5, 4, 3, 2, 1
        if (countdown % 20 == 0) {
            // Announcements fire at countdown 200 (10 s) and at 100, 80, 60, 40 and 20 (5 down to
            // 1). At countdown 0, seconds is 0, so no announcement is sent and the start branch
            // below handles that tick.
            int seconds = countdown / 20;
            if (seconds == 10 || (seconds <= 5 && seconds > 0)) {
                currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§e[Kogane] The Culling Game officially begins in §a" + seconds + " seconds!"), false);
                for (ServerPlayer p : currentLevel.m_7654_().m_6846_().m_11314_()) {
                    p.m_6330_(SoundEvents.f_12216_.get(), SoundSource.MASTER, 1.0f, 1.0f);
                }
            }
        }

        // THE SLAUGHTER BEGINS!
        if (countdown <= 0) {
            // Clearing isStarting here stops every later tick at the early return above, so the
            // start branch runs once even though countdown keeps going negative.
            this.isStarting = false;
            this.setUhcActive(true);

            currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§c[Kogane] THE CAGES ARE BROKEN! LET THE SLAUGHTER BEGIN!"), false);

            for (ServerPlayer p : currentLevel.m_7654_().m_6846_().m_11314_()) {
                p.m_6330_(SoundEvents.f_11894_, SoundSource.MASTER, 1.0f, 1.0f);
                // The effect lasts 600 ticks, 30 seconds, at amplifier 0, with its ambient,
                // particle and icon flags all false.
                p.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 600, 0, false, false, false));
            }

            // Remove the glass cages entirely
            for (BlockPos pos : glassCages) {
                // Covers floor and both wall layers, 75 positions per cage, matching what
                // startUhcSequence placed.
                for (int x = -2; x <= 2; x++) {
                    for (int y = 0; y <= 2; y++) { // Clear floor and both wall layers
                        for (int z = -2; z <= 2; z++) {
                            currentLevel.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }

            CullingGameManager manager = CullingGameManager.get(currentLevel);
            List<ServerPlayer> activePlayers = currentLevel.m_7654_().m_6846_().m_11314_();

            // Work out who should already know whom
            for (ServerPlayer player : activePlayers) {
                ParticipantProfile myProfile = manager.getOrCreateProfile(player.m_20148_());

                for (ServerPlayer otherPlayer : activePlayers) {
                    // Players are compared by UUID so a player is never revealed to themselves.
                    if (player.m_20148_().equals(otherPlayer.m_20148_()))
                        continue;

                    ParticipantProfile theirProfile = manager.getOrCreateProfile(otherPlayer.m_20148_());
                    String theirCharName = theirProfile.getCharacterName();
                    int theirTeamId = theirProfile.getTeamId();

                    boolean knowsCharacter = myProfile.getKnownCharacters().contains(theirCharName);
                    boolean knowsTeam = myProfile.getKnownTeams().contains(theirTeamId);

                    if ((knowsCharacter || knowsTeam) && !myProfile.getRevealedPlayers().contains(otherPlayer.m_20148_())) {
                        myProfile.getRevealedPlayers().add(otherPlayer.m_20148_());
                    }
                }

                // --- BUILD THE COMBINED PAYLOAD ---
                Map<UUID, ClientGameData.RevealedIdentity> clientMap = new HashMap<>();

                // 1. Send Player Guesses (Strings & Teams) ONTO the payload
                for (UUID guessedUuid : myProfile.getTeamGuesses().keySet()) {
                    int gTeam = myProfile.getTeamGuesses().get(guessedUuid);
                    String gChar = myProfile.getCharacterGuesses().getOrDefault(guessedUuid, "Unknown");
                    clientMap.put(guessedUuid, new ClientGameData.RevealedIdentity(gChar, gTeam));
                }

                // 2. OVERWRITE with Ground Truths ONTO the same payload
                for (UUID revealedUuid : myProfile.getRevealedPlayers()) {
                    ParticipantProfile targetProfile = manager.getAllProfiles().get(revealedUuid);
                    if (targetProfile != null) {
                        clientMap.put(revealedUuid, new ClientGameData.RevealedIdentity(targetProfile.getCharacterName(), targetProfile.getTeamId()));
                    }
                }

                // 3. Send a single packet
                ModMessages.sendToPlayer(new SyncRevealedPlayersPacket(clientMap), player);
            }

            // Mark the data dirty so the new state gets saved
            manager.m_77762_();

            // The cage positions are no longer needed once their blocks are cleared.
            this.glassCages.clear();
            manager.setGameActive(true); // Global state true
            ModMessages.sendToAllPlayers(new SyncGameStatePacket(true), currentLevel.m_7654_());
        }

        // Decrements on every tick while isStarting, and also on the start tick itself, leaving it
        // at -1 afterwards.
        countdown--;
    }

    public boolean isUhcActive() {
        return isUhcActive;
    }

    public void setUhcActive(boolean uhcActive) {
        isUhcActive = uhcActive;
    }

    /**
     * Tallies every profile, not just online players, so a participant who is offline but not dead
     * still counts as alive.
     */
    private void checkWinCondition() {
        CullingGameManager manager = CullingGameManager.get(currentLevel);

        // Team -1 marks that no alive player has been seen yet; the first alive profile sets the
        // baseline team and the name shown if a solo player wins.
        int aliveTeam = -1;
        int alivePlayersCount = 0;
        String potentialWinnerName = "";

        // Tally up what is left on the playing field
        for (Map.Entry<UUID, ParticipantProfile> entry : manager.getAllProfiles()
                .entrySet()) {

            ParticipantProfile profile = entry.getValue();

            // Ignore non-participants and dead players
            if (!profile.isParticipant() || profile.isDead())
                continue;

            // Seeing a second distinct team returns at once, so any mix such as teams 1 and 2, or
            // solo teams 0 and 4, keeps the game running.
            alivePlayersCount++;
            int teamId = profile.getTeamId();

            if (aliveTeam == -1) {
                // First alive player found, sets the baseline
                aliveTeam = teamId;
                potentialWinnerName = profile.getCharacterName() + " ("
                        + profile.getPlayerName() + ")";
            } else if (aliveTeam != teamId) {
                // Another team survives, the game goes on
                return;
            }
        }

        // Safety Catch: If everyone dies simultaneously
        if (alivePlayersCount == 0)
            return;

        // Reaching here means every alive participant shares one team id.
        String teamName;

        // Team ids 0 and 4 are treated as solo: three alive players on team 4 keep the game going,
        // while one survivor on team 4 wins under their character and player name.
        if (aliveTeam == 4 || aliveTeam == 0) {
            // Solo teams: only a last survivor wins
            if (alivePlayersCount > 1)
                return;

            teamName = "§6[Solo Winner] " + potentialWinnerName;
        } else {
            // Only one team is left standing
            teamName = switch (aliveTeam) {
                case 5 ->
                    "§5Kenjaku Team";
                case 3 ->
                    "§4Curses Team";
                case 2 ->
                    "§2Zenin Team";
                case 1 ->
                    "§eYuji Team";
                default ->
                    "§7Unknown Team";
            };
        }

        triggerWinSequence(teamName);
    }

    /**
     * Clearing isUhcActive first stops the tick handler from calling checkWinCondition and
     * announcing again on later ticks.
     */
    private void triggerWinSequence(String winnerText) {
        this.setUhcActive(false);

        // Announce in global chat
        currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§e===================================="), false);
        currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§6§l THE CULLING GAME IS OVER!"), false);
        currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§a  Victorious: " + winnerText), false);
        currentLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("§e===================================="), false);

        // Victory sound effect
        for (ServerPlayer p : currentLevel.m_7654_().m_6846_().m_11314_()) {
            p.m_6330_(SoundEvents.f_12496_, SoundSource.MASTER, 1.0f, 1.0f);
        }

        // Clean up game state variables
        CullingGameManager manager = CullingGameManager.get(currentLevel);
        // Resets the shared manager's game and builder state, tells every client the game has
        // ended, and starts tearing down the colony barrier that startUhcSequence began building.
        manager.setGameActive(false);
        manager.updateBuilderState(false, 0, 0);
        ModMessages.sendToAllPlayers(new SyncGameStatePacket(false), currentLevel.m_7654_());
        ColonyBarrierDebuilder.startDestroying(currentLevel);
    }

}
