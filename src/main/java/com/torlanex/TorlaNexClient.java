/*
 * Client entry point that binds a key, R by default, and each tick turns that key's state into
 * messages to the server and calls on a LaserBeamRenderer. A press sends a beam payload and starts
 * the local beam; each tick the key stays held sends another beam payload and updates the beam; a
 * release sends a stop payload and stops it. The renderer is also hooked into world rendering
 * after translucent geometry.
 */
package com.torlanex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TorlaNexClient implements ClientModInitializer {
    private static class_304 eyeSightKey;
    /**
     * Holds the key state from the previous processed tick; comparing it with the current state
     * separates a press, a hold and a release.
     */
    private static boolean wasPressed = false;
    private static LaserBeamRenderer laserRenderer;
    
    @Override
    public void onInitializeClient() {
        // Register key binding
        eyeSightKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.laser-sight.eye_sight",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
            "category.laser-sight.general"
        ));
        
        // Initialize laser beam renderer
        laserRenderer = new LaserBeamRenderer();
        
        // Register tick event to handle key press
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returns before wasPressed is updated, so a tick with no client.field_1724 leaves the
            // previous key state in place.
            if (client.field_1724 == null) return;
            
            boolean isPressed = eyeSightKey.method_1434();
            
            if (isPressed && !wasPressed) {
                // Key was just pressed
                ClientPlayNetworking.send(new LaserBeamPayload());
                laserRenderer.startLaser(client.field_1724);
            } else if (!isPressed && wasPressed) {
                // Key was just released
                ClientPlayNetworking.send(new LaserStopPayload());
                laserRenderer.stopLaser();
            } else if (isPressed) {
                // Key is being held - update laser
                ClientPlayNetworking.send(new LaserBeamPayload());
                laserRenderer.updateLaser(client.field_1724);
            }
            
            wasPressed = isPressed;
        });
        
        // Register world render event
        WorldRenderEvents.AFTER_TRANSLUCENT.register(laserRenderer::render);
    }
}
