// Stand-in for Fabric API's KeyMappingHelper: keeps the mappings that mods register.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    /** The registered mappings in order; the host presses them by their key. */
    public static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    /**
     * A mapping registered twice is kept twice here, while Fabric API throws.
     */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        MAPPINGS.add(mapping);
        return mapping;
    }
}
