/*
 * Registers the mod's two client-to-server payload types with their codecs, then attaches a server
 * handler to each ID: LaserBeamHandler for beam messages and LaserStopHandler for stop messages.
 */
package com.torlanex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorlaNex implements ModInitializer {
	public static final String MOD_ID = "laser-sight";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Both IDs use MOD_ID as their namespace and differ only in path; the payload records take
     * their IDs from these constants.
     */
    public static final class_2960 LASER_BEAM_PACKET = class_2960.method_60655(MOD_ID, "laser_beam");
    public static final class_2960 LASER_STOP_PACKET = class_2960.method_60655(MOD_ID, "laser_stop");

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Laser Sight mod!");
        
        // Register packet types
        PayloadTypeRegistry.playC2S().register(LaserBeamPayload.ID, LaserBeamPayload.CODEC);
        // Each ID is registered with its codec before any receiver for it is attached below.
        PayloadTypeRegistry.playC2S().register(LaserStopPayload.ID, LaserStopPayload.CODEC);
        
        // Register server-side packet handlers
        ServerPlayNetworking.registerGlobalReceiver(LaserBeamPayload.ID, new LaserBeamHandler());
        ServerPlayNetworking.registerGlobalReceiver(LaserStopPayload.ID, new LaserStopHandler());
    }
}
