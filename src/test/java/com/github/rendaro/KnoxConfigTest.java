/*
 * Checks KnoxConfig.load against config/knox/config.json. Keys absent from the file keep their
 * defaults, and an empty or unparsable file resets every setting to its default.
 */
package com.github.rendaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import org.junit.jupiter.api.Test;

class KnoxConfigTest {
    /**
     * The path is relative to the working directory, where the FabricLoader stub places the config
     * folder.
     */
    static final Path FILE = Path.of("config/knox/config.json");

    @Test
    void fieldsMissingFromFileKeepDefaults() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Only two keys are given; every other field must come from the Settings defaults.
        Files.writeString(FILE, "{\"showTime\": false, \"position\": \"BOTTOM_LEFT\"}");
        KnoxConfig.load();
        KnoxConfig.Settings s = KnoxConfig.getSettings();
        assertEquals(false, s.showTime);
        assertEquals(KnoxConfig.Position.BOTTOM_LEFT, s.position);
        assertTrue(s.showFps);
        assertEquals(0x80000000, s.backgroundColor);
    }

    @Test
    void emptyOrMalformedFileGivesDefaults() throws Exception {
        Files.createDirectories(FILE.getParent());
        Gson gson = new Gson();
        for (String text : List.of("", "{\"showTime\": fals")) {
            // A field is dirtied first, so the check proves load replaces the settings rather than
            // keeping the old ones.
            KnoxConfig.getSettings().showFps = false;
            Files.writeString(FILE, text);
            KnoxConfig.load();
            // Settings are compared field by field through their JSON.
            assertEquals(gson.toJson(new KnoxConfig.Settings()), gson.toJson(KnoxConfig.getSettings()));
        }
    }
}
