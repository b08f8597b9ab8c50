package com.torlanex;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * Fires a server-side beam for each accepted LaserBeamPayload. The client sends one every tick
 * while the key is held, so this class does its own armor and cooldown checks.
 */
public class LaserBeamHandler implements ServerPlayNetworking.PlayPayloadHandler<LaserBeamPayload> {
    private static final long COOLDOWN_MS = 50; // 50ms cooldown, same as the client renderer
    /**
     * Keyed weakly by player, so an entry can go once its player object is no longer referenced.
     * It is read and written only inside server.execute tasks.
     */
    private final Map<class_3222, Long> lastBeamTimes = new WeakHashMap<>();
    
    @Override
    public void receive(LaserBeamPayload payload, ServerPlayNetworking.Context context) {
        class_3222 player = context.player();
        MinecraftServer server = context.server();
        
        server.execute(() -> {
            // Check if player is wearing trimmed armor
            if (!hasEyeTrimArmor(player)) {
                return;
            }
            
            // Check cooldown
            long currentTime = System.currentTimeMillis();
            Long lastTime = lastBeamTimes.get(player);
            // Only a beam that fires updates the timestamp, so dropped packets never push the
            // window back. Example: after a beam fires at 1000 ms, a packet at 1030 is dropped and
            // one at 1050 fires.
            if (lastTime != null && currentTime - lastTime < COOLDOWN_MS) {
                return;
            }
            lastBeamTimes.put(player, currentTime);
            
            performLaserBeam(player);
        });
    }
    
    private boolean hasEyeTrimArmor(class_3222 player) {
        // Check if any armor slot holds an item tagged as a trim template
        class_1799 helmet = player.method_31548().method_5438(39); // Helmet
        class_1799 chestplate = player.method_31548().method_5438(38); // Chestplate
        class_1799 leggings = player.method_31548().method_5438(37); // Leggings
        class_1799 boots = player.method_31548().method_5438(36); // Boots
        
        class_1799[] armorStacks = {helmet, chestplate, leggings, boots};
        
        for (class_1799 armorStack : armorStacks) {
            // A stack in any of the four slots 36 to 39 passes, and the first match returns.
            if (armorStack.method_31573(class_3489.field_41890) && !armorStack.method_7960()) {
                // Any trim template counts as the eye trim
                return true;
            }
        }
        
        return false;
    }
    
    private void performLaserBeam(class_3222 player) {
        class_1937 world = player.method_37908();
        // The beam starts at 0.6 of the player's height, e.g. 1.08 above the feet for a height of
        // 1.8.
        class_243 startPos = player.method_19538().method_1031(0, player.method_17682() * 0.6, 0);
        class_243 lookDirection = player.method_5828(1.0f);
        class_243 endPos = startPos.method_1019(lookDirection.method_1021(50.0)); // 50 block range
        
        // Raycast to find blocks in the path
        class_3959 raycastContext = new class_3959(
            startPos,
            endPos,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        );
        
        class_3965 blockHit = world.method_17742(raycastContext);
        
        // If we hit a block, adjust the end position
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            // Clipping the end to the block hit keeps entities behind that block out of the beam.
            endPos = blockHit.method_17784();
        }
        
        // Find entities in the beam path
        class_238 searchBox = new class_238(startPos, endPos).method_1014(0.5);
        List<class_1297> entities = world.method_8335(player, searchBox);
        
        // Check each entity to see if they're in the beam path
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity) {
                if (isEntityInLaserPath(startPos, endPos, entity)) {
                    // Deal damage to the entity
                    class_1282 damageSource = player.method_48923().method_48830();
                    // Each entity is hit at most once per beam, for 25 damage.
                    livingEntity.method_64397((class_3218) world, damageSource, 25.0f); // 25 base damage
                    
                    // Apply knockback
                    class_243 knockback = lookDirection.method_1021(0.5);
                    // The vertical push is at least 0.1, so a level or downward beam still lifts
                    // the target.
                    livingEntity.method_5762(knockback.field_1352, Math.max(knockback.field_1351, 0.1), knockback.field_1350);
                    livingEntity.field_6037 = true;
                }
            }
        }
    }
    
    /**
     * Tests whether the entity's mid-height point lies within half its width plus 0.5 of the
     * start-end segment. Example: segment (0,0,0) to (10,0,0), centre (4,1,0), width 0.6:
     * projection 4, distance 1 > 0.8, so it misses.
     */
    private boolean isEntityInLaserPath(class_243 start, class_243 end, class_1297 entity) {
        class_243 entityPos = entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0);
        
        // Simple line-to-point distance calculation
        class_243 laserDirection = end.method_1020(start).method_1029();
        class_243 startToEntity = entityPos.method_1020(start);
        
        double projectionLength = startToEntity.method_1026(laserDirection);
        
        // Check if entity is within the laser's range
        if (projectionLength < 0 || projectionLength > start.method_1022(end)) {
            return false;
        }
        
        class_243 closestPoint = start.method_1019(laserDirection.method_1021(projectionLength));
        double distance = entityPos.method_1022(closestPoint);
        
        // Entity hitbox radius + small buffer
        return distance <= entity.method_17681() / 2.0f + 0.5;
    }
}
