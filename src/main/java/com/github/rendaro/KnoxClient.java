/*
 * Client entry point: loads settings before anything reads them, registers the K key mapping and
 * adds the HUD as the last HUD element. It also opens the config screen from an end-of-tick
 * handler and saves settings when the client stops.
 */
package com.github.rendaro;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KnoxClient implements ClientModInitializer {

    public static final String MOD_ID = "knox";
    private static KeyMapping configKeyMapping;

    @Override
    public void onInitializeClient() {
        KnoxConfig.load();

        configKeyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.knox.config",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_K,
                KeyMapping.Category.MISC
        ));

        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MOD_ID, "hud"),
                (extractor, deltaTracker) -> HudRenderer.render(extractor)
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick runs first and takes one pending press per tick, so presses made while
            // there is no player are used up rather than kept.
            if (configKeyMapping.consumeClick() && client.player != null) {
                // A null parent means that Done or Escape hand null to setScreenAndShow.
                client.setScreenAndShow(new KnoxConfigScreen(null));
            }
        });

        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> KnoxConfig.save());
    }
}
