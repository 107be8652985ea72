// Stand-in for Minecraft's KeyMapping: a key binding that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public enum Category { MISC }

    public final int key;
    private int clickCount;

    /**
     * The name, type and category are ignored here, unlike Minecraft, which keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }

    /** A press of the bound key, as the keyboard handler records it. */
    public void click() { clickCount++; }

    /** Takes one recorded press, if there is one. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
