package com.torlanex;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class LaserStopHandler implements ServerPlayNetworking.PlayPayloadHandler<LaserStopPayload> {
    
    @Override
    public void receive(LaserStopPayload payload, ServerPlayNetworking.Context context) {
        MinecraftServer server = context.server();
        
        // Receiving a stop payload changes no server state. LaserBeamHandler keeps no active flag,
        // only per-player fire times.
        server.execute(() -> {
            // Could be used to stop any server-side laser effects if needed
        });
    }
}
