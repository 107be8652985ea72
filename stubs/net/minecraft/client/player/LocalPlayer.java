// Stand-in for Minecraft's LocalPlayer: where the player is, faces, moves, and how healthy.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, facing, motion and health in public fields set by hand, unlike Minecraft's
 * client-updated player.
 */
public class LocalPlayer {
    public final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yRot;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public float health = 20, maxHealth = 20;

    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public float getHealth() { return health; }
    public float getMaxHealth() { return maxHealth; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
