// Stand-in for Minecraft's client: the one client, with only what the mod and the example host use.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public ClientPacketListener connection;
    public Screen screen;
    public final Font font = new Font();
    public final Window window = new Window(320, 240);
    /**
     * The frame rate is fixed at 60 here, whereas the game measures it while running.
     */
    public int fps = 60;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
    public int getFps() { return fps; }
    public ClientPacketListener getConnection() { return connection; }

    /** Opens the screen sized to the window, running its init afresh; null closes the open one. */
    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
