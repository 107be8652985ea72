// Stand-in for Minecraft's Direction: the four horizontal ones.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    /**
     * Only four values here, unlike Minecraft, which also has UP and DOWN.
     */
    NORTH, SOUTH, WEST, EAST;

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
