// Stand-in for Minecraft's ClientLevel: one time, one biome and one light level everywhere.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel {
    public final LevelData levelData = new LevelData();
    public Holder<Biome> biome;
    public int skyLight, blockLight;

    public LevelData getLevelData() { return levelData; }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    /**
     * Every position gets the same light for each layer, unlike Minecraft, where light varies from
     * block to block.
     */
    public LightEngine getLightEngine() { return layer -> pos -> layer == LightLayer.SKY ? skyLight : blockLight; }

    public static class LevelData {
        public long dayTime;

        public long getDayTime() { return dayTime; }
    }

    public interface LightEngine {
        LayerListener getLayerListener(LightLayer layer);
    }

    public interface LayerListener {
        int getLightValue(BlockPos pos);
    }
}
