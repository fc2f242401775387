// Stand-in for the host (Fabric Loader and a single-player Minecraft): reads fabric.mod.json, loads the mod's
// language file, calls its main and client entrypoints, fills the item groups, makes the command manager
// (which fires command registration), and sets up a server with one player, Steve (level 0), and the console.
// main() then reads standard input: a line starting with "/" is Steve's command, any other the console's;
// it prints what Steve and the console were told, runs one server tick and writes the HUD frame to target/hud.png.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static Launcher instance;
    public final MinecraftServer server = new MinecraftServer();
    public final class_2170 commands;
    public final class_3222 steve;
    public final class_2168 console;

    private Launcher() throws Exception {
        JsonObject mod = readJson("/fabric.mod.json", JsonObject.class);
        Map<String, String> language = readJson("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json",
                new TypeToken<Map<String, String>>() { }.getType());
        class_2561.LANGUAGE.putAll(language);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) newInstance(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) newInstance(name)).onInitializeClient();
        }
        for (class_2960 id : class_7923.field_44687.method_10235()) {
            class_1761 group = class_7923.field_44687.method_10223(id);
            FabricItemGroupEntries entries = new FabricItemGroupEntries(group);
            for (ItemGroupEvents.ModifyEntries listener : ItemGroupEvents.modifyEntriesEvent(
                    class_5321.method_29179(class_7923.field_44687.method_30517(), id)).listeners()) {
                listener.modifyEntries(entries);
            }
        }
        commands = new class_2170(class_2170.class_5364.field_25421);
        steve = new class_3222(server, server.method_3847(class_1937.field_25179), "Steve", 0);
        server.players.add(steve);
        console = server.method_3739();
    }

    /** Starts the host once per process, as the game does. */
    public static synchronized Launcher start() {
        try {
            if (instance == null) instance = new Launcher();
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("the mod failed to start", e);
        }
    }

    private static <T> T readJson(String resource, java.lang.reflect.Type type) throws IOException {
        try (InputStream in = Launcher.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing " + resource);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            }
        }
    }

    private static Object newInstance(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Runs one typed line, then one server tick. */
    public int run(String line) {
        int result = commands.method_44252(line.startsWith("/") ? steve.method_5671() : console, line);
        server.tick();
        return result;
    }

    /** Draws one HUD frame of a 854x480 window at GUI scale 2. */
    public class_332 frame() {
        class_332 context = new class_332(427, 240);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) {
            callback.onHudRender(context, 0.0F);
        }
        return context;
    }

    public static void main(String[] args) throws Exception {
        Launcher host = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            int seenBySteve = host.steve.messages.size();
            int seenByConsole = host.server.consoleMessages.size();
            host.run(line);
            print("[Steve] ", host.steve.messages.subList(seenBySteve, host.steve.messages.size()));
            print("[Server] ", host.server.consoleMessages.subList(seenByConsole, host.server.consoleMessages.size()));
            new File("target").mkdirs();
            ImageIO.write(host.frame().image, "png", new File("target/hud.png"));
        }
    }

    private static void print(String prefix, List<class_2561> messages) {
        for (class_2561 message : messages) System.out.println(prefix + message.getString());
    }
}
