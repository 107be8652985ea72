/*
 * Checks the mod's start-up and lifecycle through ExampleHost. Starting with no config file writes
 * the default settings. One HUD element is registered under the mod's id. The config key opens the
 * screen only while a player exists, and client stopping writes the settings to disk.
 */
package com.github.rendaro;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.google.gson.GsonBuilder;
import example.ExampleHost;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KnoxClientTest {
    private static String firstFile;
    private final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void start() throws Exception {
        // The file is deleted first, so the content read after start must have been written by
        // start itself.
        Files.deleteIfExists(KnoxConfigTest.FILE);
        ExampleHost.start();
        firstFile = Files.readString(KnoxConfigTest.FILE);
    }

    @Test
    void startWritesDefaultsAndDrawsHudThroughItsElement() throws Exception {
        // The whole text is compared, so field order and layout must match Gson's pretty printing
        // of a fresh Settings.
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(new KnoxConfig.Settings()), firstFile);
        assertEquals(List.of(Identifier.fromNamespaceAndPath(KnoxClient.MOD_ID, "hud")), List.copyOf(HudElementRegistry.ELEMENTS.keySet()));
        List<Draw> frame = ExampleHost.run("");
        // The watermark is the last draw of the HUD frame.
        assertEquals("Knox by @modmaker", frame.get(frame.size() - 1).text());
    }

    @Test
    void keyOpensScreenOnlyWithPlayer() throws Exception {
        var player = mc.player;
        mc.player = null;
        ExampleHost.run("key K");
        mc.player = player;
        // The earlier press was taken during its own tick while there was no player, so this tick
        // with the player back must not open the screen.
        ExampleHost.run("tick");
        assertNull(mc.screen);
        List<Draw> frame = ExampleHost.run("key K");
        assertInstanceOf(KnoxConfigScreen.class, mc.screen);
        assertTrue(frame.stream().anyMatch(d -> "Knox Config".equals(d.text())));
        // Exactly one screen background fill shows that the screen is drawn once, over the HUD.
        assertEquals(1, frame.stream().filter(d -> d.color() == 0xC0101010).count());
    }

    @Test
    void clientStoppingWritesSettings() throws Exception {
        KnoxConfig.getSettings().showMemory = true;
        // The stopping listeners are invoked directly, as the game does when the client quits.
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(mc);
        assertTrue(Files.readString(KnoxConfigTest.FILE).contains("\"showMemory\": true"));
    }
}
