// Stand-in for Minecraft's GuiGraphicsExtractor: records each fill and text at its screen corners.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    /** One draw: its text (null for a fill), its corners on the screen, its colour and shadow. */
    public record Draw(String text, Vector2f from, Vector2f to, int color, boolean shadow) {
        @Override
        public String toString() {
            return (text == null ? "fill" : "text \"" + text + "\"") + " " + from.x + "," + from.y + " to "
                    + to.x + "," + to.y + String.format(" #%06X", color) + (shadow ? " shadow" : "");
        }
    }

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<Draw> draws = new ArrayList<>();

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) { add(null, x1, y1, x2, y2, color, false); }

    /** A glyph is 9 pixels high. Text whose ARGB colour has no alpha is not drawn. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 == 0) return;
        add(text, x, y, x + font.width(text), y + 9, color, shadow);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    private void add(String text, int x1, int y1, int x2, int y2, int color, boolean shadow) {
        draws.add(new Draw(text, pose.transformPosition(new Vector2f(x1, y1)),
                pose.transformPosition(new Vector2f(x2, y2)), color, shadow));
    }
}
