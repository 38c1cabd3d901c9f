/*
 * Holds the HUD settings as public fields that Gson writes to and reads from a JSON file in the
 * Fabric config directory. load runs once to fill SybauClient.CONFIG, and save is called after F4
 * presses and when the settings screen saves.
 */
package com.ralbevik.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class SybauConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "sybau_config.json");

    /**
     * Gson fills fields by name through the implicit constructor, so any field missing from the
     * file keeps the default given here.
     */
    public int scale = 100;
    public int hudX = 10, hudY = 10;
    public int positionIndex = 0;
    public int titleColor = 0xFFFFFF00;
    public boolean showHealthBar = true;
    public boolean showBackground = true;
    public boolean textShadow = true;
    public boolean textBold = false;
    public boolean showHelmet = true, showChestplate = true, showLeggings = true, showBoots = true;
    public boolean show3DLabels = false;
    public boolean compactMode = false;

    public void save() {
        // Rewrites the whole file from the current fields; an I/O failure is only printed, and the
        // in-memory values stay as they are.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) { GSON.toJson(this, writer); } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * A missing file, an empty file (fromJson gives null) or a read or parse error all give a
     * fresh default instance, and none of them write the file.
     */
    public static SybauConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) { 
                SybauConfig config = GSON.fromJson(reader, SybauConfig.class);
                return config != null ? config : new SybauConfig();
            } catch (IOException | JsonParseException e) { e.printStackTrace(); }
        }
        return new SybauConfig();
    }
}
