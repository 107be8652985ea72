// Stand-in for Minecraft's Screen: keeps its widgets, draws them, and closes on Esc.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;
    protected Font font;
    public int width, height;
    /** The widgets that init added, in order. */
    public final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /** Sizes the screen and builds its widgets afresh. */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        font = Minecraft.getInstance().font;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        for (Button widget : renderables) widget.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    public void extractBackground(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        ctx.fill(0, 0, width, height, 0xC0101010);
    }

    /**
     * Only Esc is handled here, whereas Minecraft's screen also moves focus between widgets with
     * Tab and the arrow keys.
     */
    public boolean keyPressed(int key) {
        if (key != GLFW.GLFW_KEY_ESCAPE || !shouldCloseOnEsc()) return false;
        onClose();
        return true;
    }

    public void onClose() { Minecraft.getInstance().setScreenAndShow(null); }

    public boolean shouldCloseOnEsc() { return true; }
}
