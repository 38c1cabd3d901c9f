// Stand-in for the game and its loader: loads the mod and plays the game from typed commands.
package net.minecraft.client.main;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;

public class Main {
    private final ModMenuApi modMenu;
    private final class_310 client;
    private final class_1937 world = new class_1937(true);
    private final Robot keyboard;
    private ConfigBuilder.Screen screen;

    // Creates and starts every client entrypoint of fabric.mod.json; gives back the modmenu one.
    public static ModMenuApi load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        // Only client entrypoints start here, while Fabric Loader would also run any main
        // entrypoints before them.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        return (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public Main(ModMenuApi modMenu, boolean window) throws Exception {
        this.modMenu = modMenu;
        client = new class_310(window ? new class_1041(854, 480) : null);
        keyboard = window ? new Robot() : null;
        client.field_1687 = world;
        client.field_1724 = new class_1657("Player", Map.of());
        world.players.add(client.field_1724);
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        String rest = line.substring(line.indexOf(' ') + 1);
        switch (words[0]) {
            case "player", "leave" -> {
                Map<class_1304, class_1799> armour = new EnumMap<>(class_1304.class);
                for (int i = 2; i < words.length; i++) {
                    String[] piece = words[i].split("[=:]");
                    armour.put(class_1304.values()[List.of("head", "chest", "legs", "feet").indexOf(piece[0])],
                        new class_1799(piece[1], Integer.parseInt(piece[2]), Integer.parseInt(piece[3])));
                }
                world.players.removeIf(p -> p.method_5820().equals(words[1]));
                if (words[0].equals("player")) world.players.add(new class_1657(words[1], armour));
            }
            case "attack" -> AttackEntityCallback.EVENT.invoker().interact(client.field_1724, world, class_1268.field_5808,
                world.players.stream().filter(p -> p.method_5820().equals(words[1])).findFirst().<class_1297>map(p -> p).orElse(new class_1297(words[1])), null);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    if (client.method_22683() != null) GLFW.glfwPollEvents();
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "press", "release" -> {
                boolean down = words[0].equals("press");
                int awtKey = KeyEvent.class.getField("VK_" + words[1]).getInt(null);
                int glfwKey = GLFW.class.getField("GLFW_KEY_" + words[1]).getInt(null);
                if (down) keyboard.keyPress(awtKey); else keyboard.keyRelease(awtKey);
                // Waits until GLFW has the key's new state, so that the next tick reads it.
                long window = client.method_22683().method_4490();
                for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                        && GLFW.glfwGetKey(window, glfwKey) != (down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE); ) GLFW.glfwWaitEventsTimeout(0.05);
            }
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "hud" -> HudRenderCallback.EVENT.invoker().onHudRender(new class_332(System.out), new class_9779());
            case "settings" -> System.out.print(screen = (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(new class_437()));
            case "set" -> System.out.println(screen.set(rest.split(" = ", 2)[0], rest.split(" = ", 2)[1]));
            case "reset" -> System.out.println(screen.reset(rest));
            case "save" -> { screen.save(); screen = null; }
            default -> throw new IllegalArgumentException(line);
        }
    }

    /**
     * Unlike Minecraft's Main, whose main starts the game from command-line arguments, this main
     * ignores its arguments and plays commands typed on standard input, printing a usage line for
     * a bad command and the settings file each time its text changes.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Main host = new Main(load(), true);
        Path settings = Path.of("config", "sybau_config.json");
        String seen = "";
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.run(line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException | ReflectiveOperationException e) {
                System.out.println("usage: player NAME [SLOT=ITEM:MAX:DAMAGE ...], leave|attack NAME, tick [N], press|release KEY, f1, hud, settings, set LABEL = VALUE, reset LABEL, save");
            }
            String now = settings.toFile().exists() ? Files.readString(settings) : seen;
            if (!now.equals(seen)) System.out.println(settings + ":\n" + (seen = now));
        }
        System.exit(0);
    }
}
