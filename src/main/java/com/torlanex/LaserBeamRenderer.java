/*
 * Keeps the client-side beam state and draws it as particles. startLaser turns the beam on,
 * updateLaser recomputes its path while it stays on, and stopLaser turns it off, all three driven
 * from the client tick. render runs each frame and reads the laserStart and laserEnd that
 * updateLaserPath last stored. startLaser and updateLaser share lastUpdateTime, so between them
 * the path is recomputed at most once per 50 ms.
 */
package com.torlanex;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_702;

@Environment(EnvType.CLIENT)
public class LaserBeamRenderer {
    /**
     * Set only by startLaser and cleared by stopLaser; updateLaser never turns it on, so holding
     * the key after a start that was refused leaves the beam off.
     */
    private boolean isLaserActive = false;
    /**
     * Both ends stay null until the first updateLaserPath call, which is why render checks them.
     */
    private class_243 laserStart;
    private class_243 laserEnd;
    /**
     * Starts at 0, so the first startLaser always passes the cooldown check.
     */
    private long lastUpdateTime = 0;
    private static final long COOLDOWN_MS = 50; // 50ms cooldown
    
    public void startLaser(class_1657 player) {
        // Check if player has eye armor
        if (!hasEyeTrimArmor(player)) {
            return;
        }
        
        // Check cooldown
        long currentTime = System.currentTimeMillis();
        // Example: a call 30 ms after the last path update at 1000 ms is ignored; one at 1050 ms
        // passes, since 50 is not below 50.
        if (currentTime - lastUpdateTime < COOLDOWN_MS) {
            return;
        }
        
        isLaserActive = true;
        updateLaserPath(player);
        lastUpdateTime = currentTime;
    }
    
    public void updateLaser(class_1657 player) {
        // Check if player still has eye armor
        if (!hasEyeTrimArmor(player)) {
            // Losing the armor while the key is held shuts the beam off, rather than only skipping
            // this update.
            stopLaser();
            return;
        }
        
        // Check cooldown
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime < COOLDOWN_MS) {
            return;
        }
        
        if (isLaserActive) {
            updateLaserPath(player);
            lastUpdateTime = currentTime;
        }
    }
    
    public void stopLaser() {
        isLaserActive = false;
    }
    
    private boolean hasEyeTrimArmor(class_1657 player) {
        // Check if any armor slot holds an item tagged as a trim template
        class_1799 helmet = player.method_31548().method_5438(39); // Helmet
        class_1799 chestplate = player.method_31548().method_5438(38); // Chestplate
        class_1799 leggings = player.method_31548().method_5438(37); // Leggings
        class_1799 boots = player.method_31548().method_5438(36); // Boots
        
        class_1799[] armorStacks = {helmet, chestplate, leggings, boots};
        
        // Returns on the first of the four stacks that passes the tag test on
        // class_3489.field_41890 and whose method_7960 is false; if all four fail, the result is
        // false.
        for (class_1799 armorStack : armorStacks) {
            if (armorStack.method_31573(class_3489.field_41890) && !armorStack.method_7960()) {
                // Any trim template counts as the eye trim
                return true;
            }
        }
        
        return false;
    }
    
    private void updateLaserPath(class_1657 player) {
        // The start is raised above player.method_19538 by 0.6 times player.method_17682, the same
        // offset the server handler uses for its beam.
        laserStart = player.method_19538().method_1031(0, player.method_17682() * 0.6, 0);
        class_243 lookDirection = player.method_5828(1.0f);
        class_243 targetEnd = laserStart.method_1019(lookDirection.method_1021(50.0)); // 50 block range
        
        // Raycast to find blocks in the path
        class_3959 raycastContext = new class_3959(
            laserStart,
            targetEnd,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        );
        
        class_3965 blockHit = player.method_37908().method_17742(raycastContext);
        
        // Any hit type other than class_239.class_240.field_1333 cuts the beam at the hit point;
        // otherwise the full 50-block end is kept.
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            laserEnd = blockHit.method_17784();
        } else {
            laserEnd = targetEnd;
        }
    }
    
    public void render(WorldRenderContext context) {
        if (!isLaserActive || laserStart == null || laserEnd == null) {
            return;
        }
        
        // Draw the beam with particles instead of custom rendering
        renderLaserBeamParticles();
    }
    
    private void renderLaserBeamParticles() {
        class_310 client = class_310.method_1551();
        // Nothing is spawned while client.field_1687 is null.
        if (client.field_1687 == null) return;
        
        class_702 particleManager = client.field_1713;
        
        // Create particle trail along the beam path
        class_243 direction = laserEnd.method_1020(laserStart).method_1029();
        double distance = laserStart.method_1022(laserEnd);
        // Example: a 10-block beam gives 80 particles, and a 50-block beam would give 400 but is
        // capped at 200. A zero-length beam gives 0, so the loop never runs.
        int particleCount = (int)Math.min(distance * 8, 200); // 8 particles per unit distance, max 200
        
        for (int i = 0; i < particleCount; i++) {
            // progress runs from 0 up to but not including 1, so the trail stops just short of
            // laserEnd; the three end particles below cover that point.
            double progress = (double) i / particleCount;
            class_243 particlePos = laserStart.method_1019(direction.method_1021(distance * progress));
            
            // Add some randomness and thickness
            double offsetX = (Math.random() - 0.5) * 0.1;
            // Each offset falls within ±0.05 blocks, which gives the trail some thickness.
            double offsetY = (Math.random() - 0.5) * 0.1;
            double offsetZ = (Math.random() - 0.5) * 0.1;
            
            particlePos = particlePos.method_1031(offsetX, offsetY, offsetZ);
            
            // Spawn a particle for the laser effect
            particleManager.method_3056(
                class_2398.field_11249,
                particlePos.field_1352,
                particlePos.field_1351,
                particlePos.field_1350,
                0.0, 0.0, 0.0
            );
        }
        
        // Add some extra particles at the end point for visual feedback
        for (int i = 0; i < 3; i++) {
            // End particles spread twice as wide, within ±0.1, and each gets a random velocity of
            // up to ±0.025 on each axis.
            double offsetX = (Math.random() - 0.5) * 0.2;
            double offsetY = (Math.random() - 0.5) * 0.2;
            double offsetZ = (Math.random() - 0.5) * 0.2;
            
            particleManager.method_3056(
                class_2398.field_11249,
                laserEnd.field_1352 + offsetX,
                laserEnd.field_1351 + offsetY,
                laserEnd.field_1350 + offsetZ,
                (Math.random() - 0.5) * 0.05,
                (Math.random() - 0.5) * 0.05,
                (Math.random() - 0.5) * 0.05
            );
        }
    }
}
