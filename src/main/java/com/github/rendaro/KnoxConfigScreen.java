/*
 * Screen that edits a private copy of the settings. Toggle buttons flip booleans, and cycle
 * buttons step position, text colour, scale and background opacity through fixed tables. Only Done
 * hands the copy to KnoxConfig.setSettings, which stores and saves it; Escape returns to the
 * parent without it. init lays widgets out in rows around the screen centre, and the index helpers
 * map current values back to table positions for labels and cycling.
 */
package com.github.rendaro;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public class KnoxConfigScreen extends Screen {
    private final Screen parent;
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * Working copy that the widget lambdas write to, so the live settings change only on Done.
     */
    private KnoxConfig.Settings s;

    /**
     * COLORS and C_NAMES are parallel arrays and must keep the same length and order.
     */
    private static final int[] COLORS = {
            0xFFFFFF, 0xFFFF55, 0x55FF55, 0x55FFFF,
            0xFFAA00, 0xFF5555, 0xFF55FF, 0xAAAAAA
    };
    private static final String[] C_NAMES = {
            "White", "Yellow", "Green", "Aqua",
            "Gold", "Red", "Pink", "Gray"
    };
    private static final float[] SCALES = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * Alpha bytes, paired by index with the percentage labels in BG_NAMES.
     */
    private static final int[] BG_ALPHAS = {0, 64, 128, 192, 255};
    private static final String[] BG_NAMES = {"0%", "25%", "50%", "75%", "100%"};

    public KnoxConfigScreen(Screen parent) {
        super(Component.literal("Knox Config"));
        this.parent = parent;
        this.s = copy(KnoxConfig.getSettings());
    }

    @Override
    protected void init() {
        int cx = width / 2;
        int y = 22;
        // Three 66-wide columns with 2-pixel gaps span cx - 102 to cx - 36, cx - 34 to cx + 32 and
        // cx + 34 to cx + 100, under the 204-wide full rows that start at cx - 102.
        int c1 = cx - 102, c2 = cx - 34, c3 = cx + 34;
        int tw = 66, th = 16, tg = 2;
        int tr = th + tg;

        addToggle(c1, y, tw, th, "Time", () -> s.showTime, v -> s.showTime = v);
        addToggle(c2, y, tw, th, "FPS", () -> s.showFps, v -> s.showFps = v);
        addToggle(c3, y, tw, th, "CPS", () -> s.showCps, v -> s.showCps = v);
        y += tr;

        addToggle(c1, y, tw, th, "Ping", () -> s.showPing, v -> s.showPing = v);
        addToggle(c2, y, tw, th, "Coords", () -> s.showCoordinates, v -> s.showCoordinates = v);
        addToggle(c3, y, tw, th, "Direction", () -> s.showDirection, v -> s.showDirection = v);
        y += tr;

        addToggle(c1, y, tw, th, "Biome", () -> s.showBiome, v -> s.showBiome = v);
        addToggle(c2, y, tw, th, "Day/Time", () -> s.showGameTime, v -> s.showGameTime = v);
        addToggle(c3, y, tw, th, "Speed", () -> s.showSpeed, v -> s.showSpeed = v);
        y += tr;

        addToggle(c1, y, tw, th, "Health", () -> s.showHealth, v -> s.showHealth = v);
        addToggle(c2, y, tw, th, "Light", () -> s.showLightLevel, v -> s.showLightLevel = v);
        addToggle(c3, y, tw, th, "Memory", () -> s.showMemory, v -> s.showMemory = v);
        y += tr;

        addToggle(c1, y, tw, th, "Watermark", () -> s.showWatermark, v -> s.showWatermark = v);
        y += tr + 4;

        int fw = 204, fh = 16, fr = fh + 2;

        addRenderableWidget(Button.builder(
                Component.literal("Position: " + s.position.display),
                btn -> {
                    // Steps through the enum in declaration order and wraps from BOTTOM_RIGHT back
                    // to TOP_LEFT.
                    s.position = KnoxConfig.Position.values()[(s.position.ordinal() + 1) % KnoxConfig.Position.values().length];
                    btn.setMessage(Component.literal("Position: " + s.position.display));
                }).bounds(cx - 102, y, fw, fh).build());
        y += fr;

        addRenderableWidget(Button.builder(
                Component.literal("Color: " + colorName()),
                btn -> {
                    // For an unlisted colour colorIndex returns 0, so the first click picks
                    // Yellow, not White.
                    int i = (colorIndex() + 1) % COLORS.length;
                    s.textColor = COLORS[i];
                    btn.setMessage(Component.literal("Color: " + C_NAMES[i]));
                }).bounds(cx - 102, y, fw, fh).build());
        y += fr;

        addRenderableWidget(Button.builder(
                Component.literal("Scale: " + s.scale + "x"),
                btn -> {
                    // An unknown scale counts as 1.0 (index 2), so the next click gives 1.25; the
                    // label prints the float, such as 0.75x or 1.0x.
                    s.scale = SCALES[(scaleIndex() + 1) % SCALES.length];
                    btn.setMessage(Component.literal("Scale: " + s.scale + "x"));
                }).bounds(cx - 102, y, fw, fh).build());
        y += fr;

        addToggle(cx - 102, y, 100, fh, "Shadow", () -> s.textShadow, v -> s.textShadow = v);
        addToggle(cx + 2, y, 100, fh, "Background", () -> s.showBackground, v -> s.showBackground = v);
        y += fr;

        addRenderableWidget(Button.builder(
                Component.literal("Bg Opacity: " + bgAlphaName()),
                btn -> {
                    int i = (bgAlphaIndex() + 1) % BG_ALPHAS.length;
                    // Replaces only the alpha byte and keeps the RGB. An unlisted alpha gives
                    // index -1, so the next click wraps to 0 (0%); 128 << 24 is 0x80000000, the
                    // default, shown as 50%.
                    s.backgroundColor = (BG_ALPHAS[i] << 24) | (s.backgroundColor & 0x00FFFFFF);
                    btn.setMessage(Component.literal("Bg Opacity: " + BG_NAMES[i]));
                }).bounds(cx - 102, y, fw, fh).build());
        y += fr + 4;

        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            // Makes the working copy the live settings object and saves it to disk.
            KnoxConfig.setSettings(s);
            mc.setScreenAndShow(parent);
        }).bounds(cx - 50, y, 100, fh).build());
    }

    /**
     * Each toggle keeps its own state in a one-element array, read from the getter once at init,
     * so the label and the setting change together on every click.
     */
    private void addToggle(int x, int y, int w, int h, String label,
                            BooleanSupplier get, Consumer<Boolean> set) {
        boolean[] state = { get.getAsBoolean() };
        addRenderableWidget(Button.builder(
                Component.literal((state[0] ? "\u2713 " : "  ") + label),
                btn -> {
                    state[0] = !state[0];
                    set.accept(state[0]);
                    btn.setMessage(Component.literal((state[0] ? "\u2713 " : "  ") + label));
                }).bounds(x, y, w, h).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float dt) {
        // The game draws the background before this; the title goes first, so the widgets drawn by
        // super appear on top.
        ctx.centeredText(font, title.getString(), width / 2, 8, 0xFFFFFFFF);
        super.extractRenderState(ctx, mx, my, dt);
    }

    /**
     * Escape also ends up here, and this never calls setSettings, so the edits are dropped.
     */
    @Override public void onClose() { mc.setScreenAndShow(parent); }
    @Override public boolean shouldCloseOnEsc() { return true; }

    /**
     * Copies field by field so that edits cannot reach the live settings before Done. A field
     * added to Settings but not copied here would reset to its default on Done; offsets and
     * padding have no widgets and pass through unchanged.
     */
    private KnoxConfig.Settings copy(KnoxConfig.Settings src) {
        KnoxConfig.Settings dst = new KnoxConfig.Settings();
        dst.showTime = src.showTime;
        dst.showFps = src.showFps;
        dst.showCps = src.showCps;
        dst.showPing = src.showPing;
        dst.showCoordinates = src.showCoordinates;
        dst.showDirection = src.showDirection;
        dst.showBiome = src.showBiome;
        dst.showGameTime = src.showGameTime;
        dst.showSpeed = src.showSpeed;
        dst.showHealth = src.showHealth;
        dst.showLightLevel = src.showLightLevel;
        dst.showMemory = src.showMemory;
        dst.showWatermark = src.showWatermark;
        dst.position = src.position;
        dst.xOffset = src.xOffset;
        dst.yOffset = src.yOffset;
        dst.scale = src.scale;
        dst.textColor = src.textColor;
        dst.textShadow = src.textShadow;
        dst.showBackground = src.showBackground;
        dst.backgroundColor = src.backgroundColor;
        dst.backgroundPadding = src.backgroundPadding;
        return dst;
    }

    private String colorName() {
        for (int i = 0; i < COLORS.length; i++) if (COLORS[i] == s.textColor) return C_NAMES[i];
        return "Custom";
    }
    private int colorIndex() {
        for (int i = 0; i < COLORS.length; i++) if (COLORS[i] == s.textColor) return i;
        return 0;
    }
    private int scaleIndex() {
        // Float scales are matched within 0.01 rather than by exact equality; with no match the
        // result falls back to index 2, the 1.0 entry.
        for (int i = 0; i < SCALES.length; i++) if (Math.abs(SCALES[i] - s.scale) < 0.01f) return i;
        return 2;
    }
    private String bgAlphaName() {
        int idx = bgAlphaIndex();
        return idx >= 0 ? BG_NAMES[idx] : "Custom";
    }
    private int bgAlphaIndex() {
        // Alpha is the top byte; masking with 0xFF undoes the sign extension of the shift, so
        // 0x80000000 gives 128.
        int alpha = (s.backgroundColor >> 24) & 0xFF;
        for (int i = 0; i < BG_ALPHAS.length; i++) if (BG_ALPHAS[i] == alpha) return i;
        return -1;
    }
}
