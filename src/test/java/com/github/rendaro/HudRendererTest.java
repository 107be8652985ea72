/*
 * Drives the HUD through ExampleHost and checks the drawn frame. It covers which lines appear, in
 * what order, in what colour and with what shadow; where the block lands in a corner at scale; how
 * the background fill frames the text; and that nothing is drawn without a player. JUnit makes a
 * new test instance for each test, so every test edits fresh default Settings that are installed
 * before it runs.
 */
package com.github.rendaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudRendererTest {
    private final KnoxConfig.Settings s = new KnoxConfig.Settings();

    @BeforeAll
    static void start() throws Exception { ExampleHost.start(); }

    @BeforeEach
    void install() { KnoxConfig.setSettings(s); }

    @Test
    void drawsEnabledLinesInOrderWithWatermarkLastAndGray() throws Exception {
        s.showTime = s.showCps = false;
        s.showCoordinates = s.showDirection = s.showSpeed = s.showHealth = s.showGameTime = s.showBiome = s.showLightLevel = true;
        s.textColor = 0x55FF55;
        s.textShadow = false;
        List<Draw> frame = ExampleHost.run("");
        // Index 0 is the background fill and the text draws follow it, so indexes into this list
        // are one lower than in frame.
        List<Draw> text = frame.subList(1, frame.size());
        assertEquals(List.of("FPS: 60", "Ping: 42ms", "XYZ: 12 / 64 / -9", "Facing: East", "Speed: 5.0 m/s", "HP: 17 / 20",
                "Day 2  12:30", "Biome: Dark Forest", "Light: 15  (sky:15 blk:7)", "Knox by @modmaker"),
                text.stream().map(Draw::text).toList());
        // The configured RGB 0x55FF55 is drawn with full alpha as 0xFF55FF55. distinct keeps
        // first-seen order, so the line colour comes before the watermark gray.
        assertEquals(List.of(0xFF55FF55, 0xFFAAAAAA), text.stream().map(Draw::color).distinct().toList());
        // Index 9 is the tenth and last text draw, the watermark.
        assertEquals(0xFFAAAAAA, text.get(9).color());
        assertTrue(text.stream().noneMatch(Draw::shadow));
    }

    @Test
    void bottomRightCornerAtScaleTwoKeepsOffsetsInScreenPixels() throws Exception {
        s.showTime = s.showCps = s.showPing = false;
        s.position = KnoxConfig.Position.BOTTOM_RIGHT;
        s.scale = 2;
        s.xOffset = 4;
        s.yOffset = 6;
        List<Draw> frame = ExampleHost.run("");
        // FPS and the 102-pixel watermark: 2 * 102 wide and 2 * 19 high, on a 320 x 240 screen.
        assertEquals(320 - 4 - 204, frame.get(1).from().x);
        assertEquals(240 - 6 - 38, frame.get(1).from().y);
        // Index 2 is the watermark, the wider of the two lines, so its right edge is the block's
        // right edge at 316 and its bottom is at 234.
        assertEquals(320 - 4, frame.get(2).to().x);
        assertEquals(240 - 6, frame.get(2).to().y);
    }

    @Test
    void backgroundSurroundsTextByItsPadding() throws Exception {
        List<Draw> frame = ExampleHost.run("");
        Draw background = frame.get(0);
        List<Draw> text = frame.subList(1, frame.size());
        // The default background is black at alpha 0x80.
        assertEquals(0x80000000, background.color());
        assertEquals(text.get(0).from().x - 3, background.from().x);
        assertEquals(text.get(0).from().y - 3, background.from().y);
        // The right edge follows the widest line, not the first, plus the same 3-pixel padding.
        assertEquals(text.stream().mapToDouble(d -> d.to().x).max().getAsDouble() + 3, background.to().x);
        assertEquals(text.get(text.size() - 1).to().y + 3, background.to().y);
    }

    @Test
    void drawsNothingWithoutPlayer() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        var player = mc.player;
        // Minecraft is one shared instance, so the player is put back afterwards for later tests.
        mc.player = null;
        assertEquals(List.of(), ExampleHost.run(""));
        mc.player = player;
    }
}
