/*
 * Tests the Sybau client mod through the Main host: loadTheMod writes a settings file, starts the
 * mod's entrypoints once and routes standard output into OUT, and newGame then gives each test
 * fresh config defaults and a new host. Tests feed command lines through run and compare the
 * printed draw calls, messages and settings screen, or read the settings file back.
 */
package com.ralbevik.client;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

class SybauClientTest {
    private static final Path FILE = Path.of("config", "sybau_config.json");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static ModMenuApi modMenu;
    /**
     * The config the mod read at load, kept because newGame replaces SybauClient.CONFIG before
     * each test.
     */
    private static SybauConfig loaded;
    private Main host;
    private SybauConfig config;

    @BeforeAll
    static void loadTheMod() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Only scale is given, so hudX must come back as its default of 10.
        Files.writeString(FILE, "{\"scale\": 120}");
        modMenu = Main.load();
        loaded = SybauClient.CONFIG;
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    @BeforeEach
    void newGame() throws Exception {
        config = SybauClient.CONFIG = new SybauConfig();
        host = new Main(modMenu, true);
        // A target is forgotten after 200 ticks, so 201 ticks drop any target left from an earlier
        // test.
        run("tick 201");
    }

    private String run(String... lines) throws Exception {
        OUT.reset();
        for (String line : lines) host.run(line);
        return OUT.toString(StandardCharsets.UTF_8);
    }

    private String hitSteve(String armour) throws Exception {
        return run("player Steve " + armour, "attack Steve", "hud");
    }

    @Test
    void loadingCreatesTheModMenuEntrypoint() {
        assertInstanceOf(SybauModMenu.class, modMenu);
    }

    @Test
    void settingsFileIsReadOnFirstUseAndRewrittenWhole() throws Exception {
        assertEquals(120, loaded.scale);
        assertEquals(10, loaded.hudX);
        loaded.save();
        assertTrue(Files.readString(FILE).startsWith("{\n  \"scale\": 120,\n  \"hudX\": 10,"));
        for (String text : new String[] {"", "{\"scale\": }"}) {
            Files.writeString(FILE, text);
            assertEquals(100, SybauConfig.load().scale);
        }
    }

    @Test
    void onlyTheLocalPlayerHittingAnotherPlayerOnTheClientSetsTheTarget() throws Exception {
        class_310 client = class_310.method_1551();
        run("player Steve", "attack Zombie", "attack Player");
        // A hit reported from a world that is not the client side must set no target;
        // players.get(1) is Steve, because the host adds its own Player first.
        AttackEntityCallback.EVENT.invoker().interact(client.field_1724, new class_1937(false), null, client.field_1687.players.get(1), null);
        assertEquals("", run("hud"));
        // The second hit restarts the countdown: 300 ticks after the first hit but only 150 after
        // the second, Steve still shows.
        assertTrue(run("attack Steve", "tick 150", "attack Steve", "tick 150", "hud").contains("Steve"));
    }

    @Test
    void theTargetIsForgottenOnTheTickAfterTheCountdown() throws Exception {
        assertTrue(run("player Steve", "attack Steve", "tick 199", "hud").contains("Steve"));
        assertEquals("", run("tick", "hud"));
    }

    @Test
    void f4StepsThePositionOnceSavesItAndTellsThePlayer() throws Exception {
        config.positionIndex = 4;
        Files.deleteIfExists(FILE);
        // F4 held over two ticks steps the position only once, wrapping 4 to 0, and sends one
        // message.
        assertEquals("action bar to Player: §bSybau: §fHUD Konumu Değiştirildi!\n", run("press F4", "tick", "tick", "release F4", "tick"));
        assertEquals(0, config.positionIndex);
        assertTrue(Files.readString(FILE).contains("\"positionIndex\": 0"));
        // Without a window method_22683 gives null, and the mod's tick must still run without
        // throwing.
        host = new Main(modMenu, false);
        assertDoesNotThrow(() -> run("tick"));
    }

    @Test
    void hudDrawsTheTargetsNameAndArmourRows() throws Exception {
        // 263 is the helmet's 363 max less 100 damage, and its bar spans 47 of 65 pixels (263/363
        // of 65); the pumpkin has no durability, so it shows MAX and a full bar; the empty chest
        // slot takes no row.
        assertEquals("""
            text Steve at 15.0,15.0 color FFFFFF00 shadow
            item diamond_helmet at 15.0,26.0
            text 263 at 35.0,30.0 color FF55FF55 shadow
            fill 65.0,33.0 to 112.0,37.0 color FF55FF55
            item pumpkin at 15.0,42.0
            text MAX at 35.0,46.0 color FF55FF55 shadow
            fill 65.0,49.0 to 130.0,53.0 color FF55FF55
            """, hitSteve("head=diamond_helmet:363:100 legs=pumpkin:0:0"));
    }

    @Test
    void durabilityColoursCompactModeAndHiddenSlots() throws Exception {
        String out = hitSteve("head=a:100:30 chest=b:100:60");
        assertTrue(out.contains("70 at 35.0,30.0 color FFFFFF55") && out.contains("40 at 35.0,46.0 color FFAA00AA"));
        config.compactMode = true;
        out = hitSteve("head=a:363:100 legs=b:0:0");
        // Compact mode puts the number on the icon, 11 right and 9 down from it, and draws no bar.
        assertTrue(out.contains("a at 15.0,26.0\ntext 263 at 26.0,35.0 color FF55FF55 shadow\nitem b"));
        // An item without durability keeps the full row, MAX and bar, even in compact mode.
        assertTrue(out.endsWith("MAX at 35.0,46.0 color FF55FF55 shadow\nfill 65.0,49.0 to 130.0,53.0 color FF55FF55\n"));
        config.showHelmet = config.compactMode = false;
        config.textBold = true;
        assertTrue(hitSteve("head=a:5:0 chest=b:5:0").startsWith("text Steve (bold) at 15.0,15.0 color FFFFFF00 shadow\nitem b at 15.0,26.0"));
    }

    @Test
    void cornersAndTheCustomPositionDividedByTheScale() throws Exception {
        config.positionIndex = 2;
        assertTrue(hitSteve("").startsWith("text Steve at 719.0,405.0"));
        config.positionIndex = 7;
        config.scale = 150;
        config.hudX = 300;
        // 300 and 10 divided by 1.5 in whole numbers give 200 and 6; adding the 5 that also puts
        // the default name at 15,15 and scaling by 1.5 gives 307.5,16.5.
        assertTrue(run("hud").startsWith("text Steve at 307.5,16.5"));
    }

    @Test
    void nothingIsDrawnWhileF1HidesTheHudOrAfterTheTargetLeft() throws Exception {
        assertEquals("", run("player Steve", "attack Steve", "f1", "hud"));
        assertEquals("", run("f1", "leave Steve", "hud"));
    }

    @Test
    void settingsScreenListsEntriesAndSavesIntoConfigAndFile() throws Exception {
        String screen = run("settings");
        assertTrue(screen.startsWith("Sybau Pure Settings\n[General Settings]\n  Compact Mode (Text on Icon) = false (default false) - Day"));
        assertTrue(screen.endsWith("[Position Settings]\n  Custom X = 10 (default 10)\n  Custom Y = 10 (default 10)\n"));
        // 300 is clamped to the slider's 150, and Bold Text is reset to its false default before
        // save applies anything.
        run("set Custom X = 42", "set HUD Scale (%) = 300", "set Bold Text = true", "reset Bold Text", "save");
        assertTrue(config.hudX == 42 && config.scale == 150 && !config.textBold);
        assertTrue(Files.readString(FILE).contains("\"hudX\": 42"));
    }
}
