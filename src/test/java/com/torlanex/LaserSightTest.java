/*
 * Runs the laser-sight mod end to end on the example host. Each test gets a fresh world with the
 * player at (0.5, 64, 0.5) facing +x, places blocks and 1.4-by-2.7 living entities with 100
 * health, fills a slot, presses the key and runs host ticks. It then checks the entities' health
 * and velocity and the witch particles the client drew. The mod loads once per class. Each test
 * starts with the key up, one tick run and the particles cleared, because the client, its
 * particles and the registries are static.
 */
package com.torlanex;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import example.LaserSightExample;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

class LaserSightTest {
    static final double EYE_Y = 64 + 1.8f * 0.6; // where the player at y 64 fires from
    static class_304 key;
    class_3218 world = new class_3218();
    class_3222 player = LaserSightExample.enterWorld(world);
    /**
     * CLIENT is static, so every test shares this one list; releaseKey empties it before each
     * test.
     */
    List<class_702.Particle> particles = LaserSightExample.CLIENT.field_1713.particles;

    @BeforeAll
    static void loadMod() throws Exception {
        LaserSightExample.loadMod();
        // The mod's key is taken to be the first binding registered.
        key = KeyBindingHelper.BINDINGS.get(0);
    }

    @BeforeEach
    void releaseKey() throws InterruptedException {
        key.setPressed(false);
        LaserSightExample.tick(); // ends a beam left on, and lets the cooldowns pass
        particles.clear();
    }

    class_1309 golem(double x, double centreY) { // 1.4 wide, so hit within 1.2 of the beam
        return new class_1309(world, new class_243(x, centreY - 1.35, 0.5), 1.4f, 2.7f, 100);
    }

    void holdKeyWearing(int slot) throws InterruptedException {
        // One tick with the key down is enough to fire and draw.
        player.method_31548().setStack(slot, new class_1799(1, class_3489.field_41890));
        key.setPressed(true);
        LaserSightExample.tick();
    }

    double beamEndX() {
        // The last particle drawn marks the beam's far end; with a block ahead that is the face
        // the ray enters, x 10 for a block at x 10.
        return particles.get(particles.size() - 1).pos().field_1352;
    }

    @Test
    void loadingRegistersKeyPayloadsAndReceivers() {
        assertEquals("key.laser-sight.eye_sight", key.translationKey);
        assertEquals("category.laser-sight.general", key.category);
        assertEquals(GLFW.GLFW_KEY_R, key.keyCode);
        assertTrue(PayloadTypeRegistry.playC2S().codecs.keySet().containsAll(List.of(LaserBeamPayload.ID, LaserStopPayload.ID)));
        assertInstanceOf(LaserBeamHandler.class, ServerPlayNetworking.RECEIVERS.get(LaserBeamPayload.ID));
        assertInstanceOf(LaserStopHandler.class, ServerPlayNetworking.RECEIVERS.get(LaserStopPayload.ID));
    }

    @Test
    void firingHurtsAndPushesWhatIsOnTheBeamBeforeTheBlockOnly() throws InterruptedException {
        world.addBlock(10, 65, 0);
        class_1309 onBeam = golem(5.5, EYE_Y), behindBlock = golem(14.5, EYE_Y);
        class_1309 behindPlayer = golem(-0.4, EYE_Y); // its box meets the beam's search box
        holdKeyWearing(39);
        // One hit takes 25 of the 100 health and pushes 0.5 along +x and 0.1 up.
        assertEquals(75, onBeam.health);
        assertEquals(0.5, onBeam.velocity.field_1352, 1e-6);
        assertEquals(0.1, onBeam.velocity.field_1351, 1e-6);
        // method_5762 only adds velocity, so this flag shows the handler sets it itself.
        assertTrue(onBeam.field_6037);
        assertEquals(100, behindBlock.health);
        // The golem behind the player, the one behind the block and the player, whose box the beam
        // starts inside, are all unhurt.
        assertEquals(100, behindPlayer.health);
        assertEquals(20, player.health);
    }

    @Test
    void drawingFollowsThePathAndRefreshesItWhileHeld() throws InterruptedException {
        world.addBlock(10, 65, 0);
        holdKeyWearing(39);
        assertEquals(76 + 3, particles.size()); // 9.5 blocks to the block at 8 a block, and 3 at the end
        assertTrue(particles.stream().allMatch(p -> p.effect().path().equals("witch")));
        assertEquals(10, beamEndX(), 0.1);
        world.addBlock(5, 65, 0);
        particles.clear();
        LaserSightExample.tick();
        // After a block at x 5 the beam is 4.5 blocks long, 36 particles plus 3 at the end, so the
        // path is traced again on this tick while the key stays held.
        assertEquals(36 + 3, particles.size());
        assertEquals(5, beamEndX(), 0.1);
    }

    @Test
    void stoppingOnReleaseOrWhenTheTemplateComesOff() throws InterruptedException {
        holdKeyWearing(39);
        assertFalse(particles.isEmpty());
        key.setPressed(false);
        particles.clear();
        LaserSightExample.tick();
        assertTrue(particles.isEmpty());
        holdKeyWearing(39);
        player.method_31548().setStack(39, class_1799.EMPTY);
        particles.clear();
        LaserSightExample.tick();
        assertTrue(particles.isEmpty());
    }

    @Test
    void refusingWithoutATemplate() throws InterruptedException {
        class_1309 onBeam = golem(5.5, EYE_Y);
        key.setPressed(true);
        LaserSightExample.tick();
        assertEquals(100, onBeam.health);
        assertTrue(particles.isEmpty());
    }

    @Test
    void beamReachesFiftyBlocksWithNoBlockInTheWay() throws InterruptedException {
        class_1309 within = golem(49.9, EYE_Y), beyond = golem(51.1, EYE_Y);
        holdKeyWearing(39);
        assertEquals(50.5, beamEndX(), 0.1);
        assertEquals(200 + 3, particles.size());
        assertEquals(75, within.health);
        assertEquals(100, beyond.health);
    }

    @Test
    void entityBesideTheBeamIsHitWithinHalfItsWidthPlusHalfABlock() throws InterruptedException {
        // Both boxes span the beam's height and lie along its path, so only the centre's height
        // above it, 1.15 or 1.25, against 0.7 + 0.5 = 1.2, separates hit from miss.
        class_1309 near = golem(5.5, EYE_Y + 1.15), far = golem(8.5, EYE_Y + 1.25);
        holdKeyWearing(39);
        assertEquals(75, near.health);
        assertEquals(100, far.health);
    }

    @Test
    void serverIgnoresASecondBeamWithinFiftyMilliseconds() {
        class_1309 onBeam = golem(5.5, EYE_Y);
        player.method_31548().setStack(39, new class_1799(1, class_3489.field_41890));
        long start = System.currentTimeMillis();
        ClientPlayNetworking.send(new LaserBeamPayload());
        ClientPlayNetworking.send(new LaserBeamPayload());
        // If the two sends took 50 ms or more the test is skipped rather than failed; a health of
        // 75 means one 25-point hit, so the second beam was ignored.
        assumeTrue(System.currentTimeMillis() - start < 50);
        assertEquals(75, onBeam.health);
    }

    @Test
    void aTemplateCountsInAnyArmourSlotButNotInTheMainInventory() throws InterruptedException {
        for (int slot : new int[] {36, 37, 38, 39, 0}) {
            // A new world each pass keeps earlier golems off the beam; assigning the field also
            // makes golem() use it.
            player = LaserSightExample.enterWorld(world = new class_3218());
            class_1309 onBeam = golem(5.5, EYE_Y);
            holdKeyWearing(slot);
            assertEquals(slot == 0 ? 100 : 75, onBeam.health, "slot " + slot);
            assertEquals(slot == 0, particles.isEmpty(), "slot " + slot);
            // Run by hand because @BeforeEach runs once per test, not once per pass.
            releaseKey();
        }
    }
}
