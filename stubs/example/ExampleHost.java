// The example host: starts the mod as Fabric Loader would and plays the client from commands on
// standard input, one a line, printing each frame's draws. It is not the game.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ExampleHost {
    /** The mixin handlers injected at the head of MouseHandler.onButton. */
    private static final List<Method> MOUSE_HOOKS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.strip().equals("quit"); line = in.readLine()) {
            System.out.println("> " + line);
            try {
                run(line.strip()).forEach(System.out::println);
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage());
            }
        }
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(Minecraft.getInstance());
    }

    /**
     * Reads the mixin configs and starts the client entrypoints that fabric.mod.json names, then
     * gives the client a player in a level, on a server.
     */
    public static void start() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
                if (!List.of(mixin.getAnnotation(Mixin.class).value()).contains(MouseHandler.class)) continue;
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only HEAD injections into onButton from mixins that target MouseHandler are
                    // collected, whereas Mixin itself applies every injector of every listed
                    // mixin.
                    if (inject != null && List.of(inject.method()).contains("onButton") && inject.at().value().equals("HEAD")) {
                        handler.setAccessible(true);
                        MOUSE_HOOKS.add(handler);
                    }
                }
            }
        }
        // Each entrypoint must be a class name with a no-argument constructor, whereas Fabric
        // Loader also accepts other entrypoint forms.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }

        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();
        mc.player.x = 12.3;
        mc.player.y = 64;
        mc.player.z = -8.7;
        mc.player.yRot = -90;
        mc.player.deltaMovement = new Vec3(0.15, -0.08, 0.2);
        mc.player.health = 17;
        mc.level = new ClientLevel();
        mc.level.levelData.dayTime = 30500;
        mc.level.biome = () -> Optional.of(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "dark_forest")));
        mc.level.skyLight = 15;
        mc.level.blockLight = 7;
        mc.connection = new ClientPacketListener();
        mc.connection.players.put(mc.player.getUUID(), new PlayerInfo(42));
    }

    /**
     * Runs one command, then one client tick, and returns the frame: the HUD elements' draws, then
     * the open screen's.
     */
    public static List<GuiGraphicsExtractor.Draw> run(String command) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        String arg = command.contains(" ") ? command.substring(command.indexOf(' ') + 1) : "";
        switch (command.split(" ")[0]) {
            // GLFW's letter keys are their capitals' character codes.
            case "key" -> KeyMappingHelper.MAPPINGS.stream().filter(k -> k.key == arg.charAt(0)).forEach(KeyMapping::click);
            case "click" -> mouse(arg.equals("left") ? GLFW.GLFW_MOUSE_BUTTON_LEFT : GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS);
            case "press" -> mc.screen.renderables.stream()
                    .filter(b -> b.getMessage().getString().replace("\u2713", "").strip().startsWith(arg))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + arg)).onPress();
            case "esc" -> mc.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE);
            case "tick", "" -> { }
            default -> throw new IllegalArgumentException("unknown command: " + command);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
        GuiGraphicsExtractor ctx = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.extractRenderState(ctx, null));
        if (mc.screen != null) {
            // As in the game, the screen's background is drawn first.
            mc.screen.extractBackground(ctx, 0, 0, 0);
            mc.screen.extractRenderState(ctx, 0, 0, 0);
        }
        return ctx.draws;
    }

    /** A mouse button event: the mixin handlers run first, as the transformer put them. */
    public static void mouse(int button, int action) throws Exception {
        MouseButtonInfo info = new MouseButtonInfo(button);
        for (Method hook : MOUSE_HOOKS) {
            // A new mixin object is made for every call, whereas Mixin merges the handler into
            // MouseHandler so that it runs on the handler's own instance.
            Object mixin = hook.getDeclaringClass().getDeclaredConstructor().newInstance();
            hook.invoke(mixin, 0L, info, action, new CallbackInfo());
        }
        new MouseHandler().onButton(0L, info, action);
    }

    private static JsonObject json(String resource) throws Exception {
        try (InputStreamReader r = new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource))) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
