// Stand-in for Minecraft's MouseHandler: the target of the mod's mixin; the game's own handling is left out.
package net.minecraft.client;

import net.minecraft.client.input.MouseButtonInfo;

public class MouseHandler {
    public void onButton(long window, MouseButtonInfo button, int action) {}
}
