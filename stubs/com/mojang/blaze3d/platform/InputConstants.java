// Stand-in for Minecraft's InputConstants: only the kind of input a key mapping binds.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
