// Stand-in for Minecraft's MouseButtonInfo: which mouse button an event is for.
package net.minecraft.client.input;

public record MouseButtonInfo(int button) {}
