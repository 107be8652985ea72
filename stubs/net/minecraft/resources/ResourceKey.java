// Stand-in for Minecraft's ResourceKey: a registry entry's id.
package net.minecraft.resources;

/**
 * Holds no registry name, unlike Minecraft's keys.
 */
public record ResourceKey<T>(Identifier identifier) {}
