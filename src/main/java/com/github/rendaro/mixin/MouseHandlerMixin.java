/*
 * Counts left and right mouse-button presses for CPSTracker by hooking the start of the client's
 * mouse-button handler. Each event is counted before the game acts on it.
 */
package com.github.rendaro.mixin;

import com.github.rendaro.CPSTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.input.MouseButtonInfo;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    // Runs before the client handles the button, so every press counts, whatever the game does
    // with it.
    @Inject(method = "onButton", at = @At("HEAD"))
    private void knox$onButton(long window, MouseButtonInfo button, int action, CallbackInfo ci) {
        // GLFW reports a click as a press and then a release, so counting only presses makes one
        // click count once.
        if (action != GLFW.GLFW_PRESS) return;
        // Middle and extra buttons match neither branch and are not counted.
        if (button.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT) CPSTracker.getInstance().recordLeftClick();
        else if (button.button() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) CPSTracker.getInstance().recordRightClick();
    }
}
