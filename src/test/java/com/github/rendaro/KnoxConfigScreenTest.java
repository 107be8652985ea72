/*
 * Drives KnoxConfigScreen with ExampleHost commands. Toggling a setting and pressing Done installs
 * and saves the change. Esc leaves the installed settings untouched. Cycling buttons wrap from
 * their last value, and values outside their lists move to a listed one.
 */
package com.github.rendaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KnoxConfigScreenTest {
    private final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void start() throws Exception { ExampleHost.start(); }

    private void open(KnoxConfig.Settings s) throws Exception {
        KnoxConfig.setSettings(s);
        // The K key opens the screen during the tick that run performs, and the screen is built
        // from the settings just installed.
        ExampleHost.run("key K");
    }

    @Test
    void toggleThenDoneInstallsAndSaves() throws Exception {
        open(new KnoxConfig.Settings());
        // The host presses the first button whose label, with any check mark removed, starts with
        // this text.
        ExampleHost.run("press Time");
        ExampleHost.run("press Done");
        assertNull(mc.screen);
        // showTime starts true by default, so one press flips it to false before Done saves.
        assertEquals(false, KnoxConfig.getSettings().showTime);
        assertTrue(Files.readString(KnoxConfigTest.FILE).contains("\"showTime\": false"));
    }

    @Test
    void escDropsChanges() throws Exception {
        KnoxConfig.Settings s = new KnoxConfig.Settings();
        open(s);
        ExampleHost.run("press Time");
        ExampleHost.run("press Position");
        ExampleHost.run("esc");
        assertNull(mc.screen);
        // The installed settings are still the same object after Esc.
        assertEquals(s, KnoxConfig.getSettings());
        // The presses left s itself unchanged, so the screen's edits were not made on the
        // installed object.
        assertTrue(s.showTime);
        assertEquals(KnoxConfig.Position.TOP_RIGHT, s.position);
    }

    @Test
    void cyclesWrapAndLeaveCustomValues() throws Exception {
        KnoxConfig.Settings s = new KnoxConfig.Settings();
        s.position = KnoxConfig.Position.BOTTOM_RIGHT;
        s.textColor = 0x123456;
        s.scale = 3;
        s.backgroundColor = 0x11223344;
        open(s);
        // Each button is pressed once, starting from values set above that sit at the end of or
        // outside each list.
        for (String button : List.of("Position", "Color", "Scale", "Bg Opacity")) ExampleHost.run("press " + button);
        assertTrue(mc.screen.renderables.stream().map(b -> b.getMessage().getString()).toList().containsAll(
                List.of("Position: Top Left", "Color: Yellow", "Scale: 1.25x", "Bg Opacity: 0%")));
        ExampleHost.run("press Done");
        s = KnoxConfig.getSettings();
        // BOTTOM_RIGHT wraps round to TOP_LEFT.
        assertEquals(KnoxConfig.Position.TOP_LEFT, s.position);
        assertEquals(0xFFFF55, s.textColor);
        assertEquals(1.25f, s.scale);
        // Only the alpha byte changes, from 0x11 to 0; the RGB bytes 0x223344 stay.
        assertEquals(0x00223344, s.backgroundColor);
    }
}
