// Part of the stand-in: the console program that plays Forge and Minecraft for the mod. It loads
// the mod as Forge would, runs one world with one client (like single player), and reads one
// action per line from standard input (see README.md).
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.jujutsucraft.init.JujutsucraftModAdvancements;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ConsoleHost {
    private final Path runDir;
    private final Minecraft client = Minecraft.m_91087_();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Map<String, AbstractClientPlayer> remotePlayers = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private MinecraftServer server;

    public ConsoleHost(Path runDir) { this.runDir = runDir; }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost(Path.of(args.length > 0 ? args[0] : "run"));
        host.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null || line.trim().equals("stop")) break;
            try {
                host.handle(line);
            } catch (RuntimeException e) {
                System.out.println("[host] error: " + e);
            }
        }
        host.stop();
    }

    /** Loads the mod as Forge does, then starts the server and registers the commands. */
    public void boot() throws IOException, ReflectiveOperationException, URISyntaxException {
        Path modsToml = Path.of(ConsoleHost.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        Config modsConfig = new TomlParser().parse(Files.newBufferedReader(modsToml));
        String modId = ((List<Config>) modsConfig.get("mods")).get(0).get("modId");
        Path classes = modsToml.getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                found.add(Class.forName(name, false, ConsoleHost.class.getClassLoader()));
            }
        }
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        for (Class<?> type : found) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : found) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers are registered only when modid equals the mod's id, whatever their Dist;
            // Forge treats an omitted modid as the owning mod's and skips subscribers meant for
            // the other side.
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        // Forge loads configs before common setup, writes a default file when none exists and
        // keeps SERVER configs in the world's serverconfig folder; here each type is read from
        // config/ after setup, and only if its file already exists.
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : ModLoadingContext.get().configs().entrySet()) {
            Path file = runDir.resolve("config").resolve(modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            if (Files.exists(file)) config.getValue().load(file);
        }
        // No FMLClientSetupEvent and no server starting or started events are posted, though Forge
        // fires them around this point.
        server = new MinecraftServer(runDir.resolve("world"));
        JujutsucraftModAdvancements.all().forEach(server.m_129889_()::add);
        client.server = server;
        client.f_91073_ = new ClientLevel(server.m_129783_());
        client.connection = new ClientPacketListener();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public void stop() throws IOException {
        // Only saves; unlike a real shutdown, no server stopping or player logout events are
        // posted.
        server.save();
    }

    private ServerLevel level() { return server.m_129783_(); }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private static BlockPos pos(String[] words, int from) {
        return BlockPos.m_274561_(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    public void handle(String input) {
        String line = input.trim();
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            command(client.f_91074_ == null ? null : player(client.f_91074_.m_6302_()), line.substring(1));
            return;
        }
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "console" -> command(null, rest.substring(1));
            case "suggest" -> suggest(input.substring(input.indexOf('/') + 1));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "tp" -> player(words[1]).m_6021_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "walk" -> walk(player(words[1]), words);
            case "use" -> {
                BlockPos pos = pos(words, 2);
                BlockState state = level().m_8055_(pos);
                state.m_60734_().m_6227_(state, level(), pos, player(words[1]), InteractionHand.MAIN_HAND, new BlockHitResult(pos));
            }
            case "kill" -> {
                ServerPlayer killer = words.length > 3 ? player(words[3]) : null;
                player(words[1]).m_6469_(new DamageSource(killer != null ? "player" : "generic", killer), Float.MAX_VALUE);
            }
            case "respawn" -> respawn(player(words[1]));
            case "chat" -> {
                ServerPlayer talker = player(words[1]);
                Component message = Component.m_237113_(rest.substring(words[1].length()).trim());
                if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(talker, message))) {
                    // The original message is broadcast; Forge broadcasts the event's message, so
                    // changes a handler makes to it are lost here.
                    server.m_6846_().m_240416_(Component.m_237113_("<" + talker.m_6302_() + "> ").m_7220_(message), false);
                }
            }
            case "block" -> System.out.println("[block] " + pos(words, 1) + ": " + level().m_8055_(pos(words, 1)));
            case "info" -> info(player(words[1]));
            case "key" -> {
                int code = Character.toUpperCase(words[1].charAt(0));
                keyMappings.stream().filter(mapping -> mapping.key() == code).forEach(KeyMapping::press);
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "screen" -> screen();
            case "click" -> widgets(Button.class).stream().filter(b -> b.getMessage().getString().equals(rest)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no button " + rest)).onPress();
            case "select" -> ((ObjectSelectionList<?>) widgets(ObjectSelectionList.class).get(0)).children().get(Integer.parseInt(words[1])).m_6375_(0, 0, 0);
            case "type" -> widgets(EditBox.class).get(0).m_94144_(rest);
            case "look" -> look();
            default -> {
                if (words.length > 1 && words[1].startsWith("/")) command(player(words[0]), rest.substring(1));
                else System.out.println("[host] unknown line: " + line);
            }
        }
    }

    private void join(String name) {
        if (server.m_6846_().getPlayerByName(name) != null) {
            System.out.println("[host] " + name + " is already online");
            return;
        }
        ServerPlayer player = new ServerPlayer(server, name);
        player.m_6021_(0.5, 64, 0.5);
        server.m_6846_().m_11314_().add(player);
        if (client.f_91074_ == null) {
            client.f_91074_ = new LocalPlayer(client.f_91073_, name);
        } else {
            remotePlayers.put(name, new AbstractClientPlayer(client.f_91073_, name));
        }
        client.connection.players.put(player.m_20148_(), new PlayerInfo(new GameProfile(player.m_20148_(), name)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void command(ServerPlayer player, String command) {
        // Commands with no player, or from the local player, get permission level 4 and all others
        // 0; in Minecraft's single player the host's level depends on whether cheats are allowed.
        boolean operator = player == null || player.m_6302_().equals(client.f_91074_.m_6302_());
        CommandSourceStack source = new CommandSourceStack(server, player, operator ? 4 : 0);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }

    private void suggest(String partial) {
        ServerPlayer player = player(client.f_91074_.m_6302_());
        try {
            System.out.println("[suggest] " + String.join(", ", dispatcher.suggest(partial, new CommandSourceStack(server, player, 4))));
        } catch (CommandSyntaxException e) {
            System.out.println("[suggest] " + e.getMessage());
        }
    }

    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        level().tickTime();
        for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            if (player.m_6084_() && !player.m_5833_()) {
                BlockPos feet = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                boolean supported = !collision(player, feet.m_7918_(0, -1, 0)).isEmpty();
                player.m_6853_(supported);
                player.m_20334_(0, supported ? 0 : player.m_20184_().f_82480_ - 0.08, 0);
                BlockState state = level().m_8055_(feet);
                state.m_60734_().m_7892_(state, level(), feet, player);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        // Client tick events follow the server's in the same call; in Minecraft the client and the
        // integrated server tick on separate threads.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private VoxelShape collision(ServerPlayer player, BlockPos pos) {
        BlockState state = level().m_8055_(pos);
        return state.m_60734_().m_5939_(state, level(), pos, CollisionContext.of(player));
    }

    private void walk(ServerPlayer player, String[] words) {
        BlockPos pos = pos(words, 2);
        // Only the target block's collision is checked; the path to it and the block at head
        // height, which a real move would collide with, are not.
        if (!collision(player, pos).isEmpty()) {
            System.out.println("[host] " + player.m_6302_() + " is stopped by " + level().m_8055_(pos) + " at " + pos);
            return;
        }
        player.m_6021_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        System.out.println("[host] " + player.m_6302_() + " walked to " + pos);
    }

    private void respawn(ServerPlayer player) {
        if (player.m_6084_()) {
            System.out.println("[host] " + player.m_6302_() + " is not dead");
            return;
        }
        // The same ServerPlayer object is reused; Minecraft replaces it on respawn with a new one
        // copied from the old, and Forge's PlayerEvent.Clone is never posted here.
        player.m_21153_(player.m_21233_());
        player.m_6021_(0.5, 64, 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
    }

    private void info(ServerPlayer p) {
        String name = p.m_6302_();
        System.out.println("[info] " + name + " " + p.f_8941_.m_9290_() + " health " + p.health() + " at " + p.m_20185_() + " " + p.m_20186_() + " " + p.m_20189_()
                + " motion " + p.m_20184_() + (p.onGround() ? " on ground" : ""));
        System.out.println("[info] " + name + " inventory " + p.m_150109_() + " effects " + p.effects());
        System.out.println("[info] " + name + " jujutsucraft " + p.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow());
        System.out.println("[info] " + name + " advancements " + p.m_8960_().done());
        System.out.println("[info] " + name + " data " + p.getPersistentData());
        System.out.println("[info] world border " + level().m_6857_() + ", rules " + server.m_129900_().all());
    }

    private <T> List<T> widgets(Class<T> type) {
        Screen screen = client.f_91080_;
        if (screen == null) throw new IllegalStateException("no screen is open");
        return screen.widgets().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private void screen() {
        Screen screen = client.f_91080_;
        if (screen == null) {
            System.out.println("[screen] none");
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("[screen] " + screen.getClass().getSimpleName());
        graphics.texts.forEach(text -> System.out.println("[screen] text " + text));
        for (Renderable widget : screen.widgets()) {
            if (widget instanceof Button button) System.out.println("[screen] button " + button.getMessage().getString());
            if (widget instanceof EditBox box) System.out.println("[screen] field '" + box.m_94155_() + "'");
            if (widget instanceof ObjectSelectionList<?> list) {
                for (int i = 0; i < list.children().size(); i++) {
                    System.out.println("[screen] row " + i + " " + list.children().get(i).m_142172_().getString() + (list.children().get(i) == list.m_93511_() ? " (selected)" : ""));
                }
            }
        }
    }

    private void look() {
        for (AbstractClientPlayer remote : remotePlayers.values()) {
            RenderNameTagEvent event = new RenderNameTagEvent(remote, remote.m_7755_());
            MinecraftForge.EVENT_BUS.post(event);
            System.out.println("[look] over " + remote.m_6302_() + ": " + event.getContent().getString());
        }
        for (PlayerInfo info : client.connection.players.values()) System.out.println("[look] tab " + info.shownName());
    }
}
