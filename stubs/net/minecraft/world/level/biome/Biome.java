// Stand-in for Minecraft's Biome: only a type for its registry key.
package net.minecraft.world.level.biome;

public class Biome {}
