/*
 * Draws the info overlay. render asks buildLines for the text lines enabled in the settings,
 * measures the widest line and the total height, and places the block in the chosen corner. It
 * then draws an optional background and each line under a scaled pose. buildLines reads live data
 * from the client, the click tracker and the JVM, with getPing, getDirection and titleCase as
 * helpers.
 */
package com.github.rendaro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

@Environment(EnvType.CLIENT)
public class HudRenderer {

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final int LINE_HEIGHT = 10;
    private static final int FONT_HEIGHT = 9;

    public static void render(GuiGraphicsExtractor context) {
        // buildLines and its helpers use player and level without further checks, so this guard
        // must come first.
        if (CLIENT.player == null || CLIENT.level == null) return;

        KnoxConfig.Settings s = KnoxConfig.getSettings();

        List<String> lines = buildLines(s);
        if (lines.isEmpty()) return;

        int screenW = CLIENT.getWindow().getGuiScaledWidth();
        int screenH = CLIENT.getWindow().getGuiScaledHeight();

        int maxW = 0;
        for (String line : lines) {
            int w = CLIENT.font.width(line);
            if (w > maxW) maxW = w;
        }

        // Only the gaps between lines add the full step: three lines give 2 * 10 + 9 = 29.
        int contentH = (lines.size() - 1) * LINE_HEIGHT + FONT_HEIGHT;

        int baseX, baseY;
        int pad = s.backgroundPadding;

        // Corner placement is worked out in screen pixels, using the block's scaled size so that
        // right and bottom anchors keep the offset from the edge.
        int screenBaseX = switch (s.position) {
            case TOP_LEFT, BOTTOM_LEFT -> s.xOffset;
            case TOP_RIGHT, BOTTOM_RIGHT -> screenW - (int)(maxW * s.scale) - s.xOffset;
        };

        int screenBaseY = switch (s.position) {
            case TOP_LEFT, TOP_RIGHT -> s.yOffset;
            case BOTTOM_LEFT, BOTTOM_RIGHT -> screenH - (int)(contentH * s.scale) - s.yOffset;
        };

        // The pose is scaled afterwards, so screen positions are divided back by scale. For
        // example, screenW 427, maxW 80, scale 1.5 and xOffset 5 give 427 - 120 - 5 = 302, then
        // baseX 201, which the scaled pose draws at about 301.
        baseX = (int)(screenBaseX / s.scale);
        baseY = (int)(screenBaseY / s.scale);

        context.pose().pushMatrix();
        context.pose().scale(s.scale, s.scale);

        if (s.showBackground) {
            context.fill(baseX - pad, baseY - pad,
                         baseX + maxW + pad, baseY + contentH + pad,
                         s.backgroundColor);
        }

        for (int i = 0; i < lines.size(); i++) {
            // buildLines adds the watermark last, so when it is enabled it is the final line and
            // is drawn gray.
            boolean isWatermark = s.showWatermark && i == lines.size() - 1;
            // Settings store the text colour as RGB only; OR-ing in 0xFF000000 makes it fully
            // opaque.
            int color = 0xFF000000 | (isWatermark ? 0xAAAAAA : s.textColor);
            context.text(CLIENT.font, lines.get(i), baseX, baseY + i * LINE_HEIGHT, color, s.textShadow);
        }

        context.pose().popMatrix();
    }

    private static List<String> buildLines(KnoxConfig.Settings s) {
        List<String> lines = new ArrayList<>();

        if (s.showTime) {
            lines.add("Time: " + TIME_FORMAT.format(new Date()));
        }
        if (s.showFps) {
            lines.add("FPS: " + CLIENT.getFps());
        }
        if (s.showCps) {
            int l = CPSTracker.getInstance().getLeftCPS();
            int r = CPSTracker.getInstance().getRightCPS();
            lines.add("CPS: " + l + "L  " + r + "R");
        }
        if (s.showPing) {
            lines.add("Ping: " + getPing() + "ms");
        }
        if (s.showCoordinates) {
            lines.add(String.format("XYZ: %.0f / %.0f / %.0f",
                    CLIENT.player.getX(), CLIENT.player.getY(), CLIENT.player.getZ()));
        }
        if (s.showDirection) {
            lines.add("Facing: " + titleCase(getDirection().getSerializedName()));
        }
        if (s.showSpeed) {
            Vec3 vel = CLIENT.player.getDeltaMovement();
            // getDeltaMovement is per tick; only horizontal x and z count, and multiplying by 20
            // ticks per second gives blocks per second.
            double speed = Math.sqrt(vel.x * vel.x + vel.z * vel.z) * 20;
            lines.add(String.format("Speed: %.1f m/s", speed));
        }
        if (s.showHealth) {
            float hp = CLIENT.player.getHealth();
            float maxHp = CLIENT.player.getMaxHealth();
            lines.add(String.format("HP: %.0f / %.0f", hp, maxHp));
        }
        if (s.showGameTime) {
            // A day lasts 24000 ticks; tick 0 corresponds to 06:00
            long worldTime = CLIENT.level.getLevelData().getDayTime();
            // Example: dayTime 30500 gives day 30500 / 24000 + 1 = 2, hour (6500 / 1000 + 6) % 24
            // = 12 and minutes 500 * 60 / 1000 = 30, so the line reads Day 2  12:30.
            int day = (int)(worldTime / 24000) + 1;
            int hour = (int)(((worldTime % 24000) / 1000 + 6) % 24);
            int min = (int)((worldTime % 1000) * 60 / 1000);
            lines.add(String.format("Day %d  %02d:%02d", day, hour, min));
        }
        if (s.showBiome) {
            try {
                Holder<Biome> biome = CLIENT.level.getBiome(CLIENT.player.blockPosition());
                // The registry path has underscores turned to spaces and is title-cased, so
                // dark_forest becomes Dark Forest; a holder without a key shows Unknown, and any
                // exception shows ?.
                String name = biome.unwrapKey()
                        .map(k -> titleCase(k.identifier().getPath().replace('_', ' ')))
                        .orElse("Unknown");
                lines.add("Biome: " + name);
            } catch (Exception ignored) {
                lines.add("Biome: ?");
            }
        }
        if (s.showLightLevel) {
            BlockPos pos = CLIENT.player.blockPosition();
            int sky = CLIENT.level.getLightEngine().getLayerListener(LightLayer.SKY).getLightValue(pos);
            int block = CLIENT.level.getLightEngine().getLayerListener(LightLayer.BLOCK).getLightValue(pos);
            lines.add("Light: " + Math.max(sky, block) + "  (sky:" + sky + " blk:" + block + ")");
        }
        if (s.showMemory) {
            Runtime rt = Runtime.getRuntime();
            long used = (rt.totalMemory() - rt.freeMemory()) / 1048576;
            long max = rt.maxMemory() / 1048576;
            lines.add("Mem: " + used + " / " + max + " MB");
        }
        if (s.showWatermark) {
            lines.add("Knox by @modmaker");
        }

        return lines;
    }

    /**
     * Returns the latency in ms from the local player's tab-list entry; a missing connection, a
     * missing entry or any exception all give 0.
     */
    private static int getPing() {
        try {
            ClientPacketListener handler = CLIENT.getConnection();
            if (handler == null) return 0;
            PlayerInfo entry = handler.getPlayerInfo(CLIENT.player.getUUID());
            return entry != null ? entry.getLatency() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Splits yaw into 90-degree sectors centred on 0 (south), 90 (west), 180 (north) and 270
     * (east); Java's % keeps the sign, so -90 becomes 270 and reads east.
     */
    private static Direction getDirection() {
        float yaw = CLIENT.player.getYRot() % 360;
        if (yaw < 0) yaw += 360;
        if (yaw < 45 || yaw >= 315) return Direction.SOUTH;
        if (yaw < 135) return Direction.WEST;
        if (yaw < 225) return Direction.NORTH;
        return Direction.EAST;
    }

    /**
     * Upper-cases the first letter of each space-separated word and lower-cases the rest; null or
     * empty input comes back unchanged, and repeated spaces survive because empty words still get
     * a separator.
     */
    private static String titleCase(String s) {
        if (s == null || s.isEmpty()) return s;
        String[] words = s.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            if (!sb.isEmpty()) sb.append(' ');
            if (!w.isEmpty()) sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1).toLowerCase());
        }
        return sb.toString();
    }
}
