// Stand-in for Fabric Loader's FabricLoader: only where the config folder is.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /** config/ in the game directory, which is the working directory. */
    public Path getConfigDir() { return Path.of("config"); }
}
