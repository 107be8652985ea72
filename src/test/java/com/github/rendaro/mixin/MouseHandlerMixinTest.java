/*
 * Checks that mouse presses reach the CPS line through the mixin, and that the counts drop to zero
 * once a second has passed.
 */
package com.github.rendaro.mixin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MouseHandlerMixinTest {
    private static boolean hudShows(String line) throws Exception {
        return ExampleHost.run("").stream().anyMatch(d -> line.equals(d.text()));
    }

    @Test
    void pressesShowOnCpsLineForOneSecond() throws Exception {
        ExampleHost.start();
        for (String command : new String[] {"click left", "click left", "click left", "click right"}) ExampleHost.run(command);
        // A release must not add to either count.
        ExampleHost.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE);
        assertTrue(hudShows("CPS: 3L  1R"));
        // Sleeping a little past one second lets all four presses age out.
        Thread.sleep(1100);
        assertTrue(hudShows("CPS: 0L  0R"));
    }
}
