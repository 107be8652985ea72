/*
 * Holds the HUD settings as one static Settings object and keeps it as pretty-printed JSON in
 * knox/config.json under the loader's config directory. load replaces the object from disk and
 * writes the defaults when no file exists. setSettings swaps in a new object and saves it at once,
 * and save writes the current object.
 */
package com.github.rendaro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class KnoxConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("knox");
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("config.json");

    public enum Position {
        TOP_LEFT("Top Left"),
        TOP_RIGHT("Top Right"),
        BOTTOM_LEFT("Bottom Left"),
        BOTTOM_RIGHT("Bottom Right");

        public final String display;
        Position(String d) { this.display = d; }
    }

    /**
     * Gson fills these public fields by name; keys missing from the JSON keep these initial values
     * because the no-argument constructor runs first.
     */
    public static class Settings {
        public boolean showTime = true;
        public boolean showFps = true;
        public boolean showCps = true;
        public boolean showPing = true;
        public boolean showCoordinates = false;
        public boolean showDirection = false;
        public boolean showBiome = false;
        public boolean showGameTime = false;
        public boolean showSpeed = false;
        public boolean showHealth = false;
        public boolean showLightLevel = false;
        public boolean showMemory = false;
        public boolean showWatermark = true;

        public Position position = Position.TOP_RIGHT;
        public int xOffset = 5;
        public int yOffset = 5;
        public float scale = 1.0f;
        /**
         * textColor is RGB only and the HUD adds full alpha, while backgroundColor is ARGB with
         * alpha 0x80, about half opacity.
         */
        public int textColor = 0xFFFFFF;
        public boolean textShadow = true;
        public boolean showBackground = true;
        public int backgroundColor = 0x80000000;
        public int backgroundPadding = 3;
    }

    private static Settings settings = new Settings();

    public static Settings getSettings() { return settings; }
    public static void setSettings(Settings s) { settings = s; save(); }

    public static void load() {
        try {
            Files.createDirectories(CONFIG_DIR);
            if (Files.exists(CONFIG_FILE)) {
                try (FileReader r = new FileReader(CONFIG_FILE.toFile())) {
                    Settings loaded = GSON.fromJson(r, Settings.class);
                    // Gson returns null for an empty file, which falls back to the defaults.
                    settings = loaded != null ? loaded : new Settings();
                }
            } else {
                save();
            }
        } catch (IOException | JsonParseException e) {
            // An unreadable or malformed file resets the settings to defaults in memory without
            // rewriting the file.
            settings = new Settings();
        }
    }

    /**
     * Creates the directory again in case it was removed; any IOException is swallowed, so the
     * settings then live in memory only.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_DIR);
            try (FileWriter w = new FileWriter(CONFIG_FILE.toFile())) {
                GSON.toJson(settings, w);
            }
        } catch (IOException ignored) {}
    }
}
